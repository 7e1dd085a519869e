/*
 * Holds the ItemFundDepositHistoryBinding for one deposit history row, which
 * FundDepositHistoryAdapter2 creates and fills; the binding's root becomes the item view.
 */
package app.bid.adapter;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;
import com.dp777.live.databinding.ItemFundDepositHistoryBinding;

public final class FundDepositHistoryAdapter extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemFundDepositHistoryBinding binding;

    public FundDepositHistoryAdapter(ItemFundDepositHistoryBinding fragmentHomeBinding) {
        super(fragmentHomeBinding.getRoot());
        this.binding = fragmentHomeBinding;
    }
}
