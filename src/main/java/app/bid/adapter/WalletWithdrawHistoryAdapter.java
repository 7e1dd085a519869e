package app.bid.adapter;

import androidx.cardview.widget.CardView;

import d2.e1_2;
import itembinding.AddFundBinding;

/**
 * Holder for one withdrawal row, built by FundWithdrawHistoryAdapter. The binding root must be a
 * CardView.
 */
public final class WalletWithdrawHistoryAdapter extends e1_2 {
    public static final int VIEW_TYPE = 0;
    public final AddFundBinding binding;

    public WalletWithdrawHistoryAdapter(AddFundBinding addFundBinding) {
        super((CardView) addFundBinding.root);
        this.binding = addFundBinding;
    }
}
