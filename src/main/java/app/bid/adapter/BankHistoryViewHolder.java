package app.bid.adapter;

import androidx.cardview.widget.CardView;

import com.dp777.live.databinding.ItemBankChangesHistoryBinding;
import recycler.BaseViewHolder;

/**
 * Holder for bank-history rows, wrapping a ItemBankChangesHistoryBinding whose root view is a CardView.
 */
public final class BankHistoryViewHolder extends BaseViewHolder {

    public static final int FLAGS;

    public final ItemBankChangesHistoryBinding binding;

    static {
        FLAGS = 0;
    }

    public BankHistoryViewHolder(ItemBankChangesHistoryBinding fragmentHomeBinding) {
        super(fragmentHomeBinding.getRoot());
        this.binding = fragmentHomeBinding;
    }
}
