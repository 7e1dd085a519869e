/*
 * Holds the ItemFundWithdrawHistoryBinding for one withdrawal history row;
 * FundWithdrawHistoryAdapter creates and fills it, and the binding's root becomes the item view.
 */
package app.bid.adapter;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;
import com.dp777.live.databinding.ItemFundWithdrawHistoryBinding;

public final class WalletWithdrawHistoryAdapter extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemFundWithdrawHistoryBinding binding;

    public WalletWithdrawHistoryAdapter(ItemFundWithdrawHistoryBinding addFundBinding) {
        super(addFundBinding.getRoot());
        this.binding = addFundBinding;
    }
}
