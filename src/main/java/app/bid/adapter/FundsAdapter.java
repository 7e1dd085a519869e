package app.bid.adapter;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;

import com.dp777.live.databinding.ItemFundsBinding;

/**
 * Holds the ItemFundsBinding for one funds menu row; ModelListAdapter creates it in mode 0 and
 * passes the CardView root upward as the item view.
 */
public final class FundsAdapter extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemFundsBinding binding;

    public FundsAdapter(ItemFundsBinding fundItemBinding) {
        super((CardView) fundItemBinding.getRoot());
        this.binding = fundItemBinding;
    }
}
