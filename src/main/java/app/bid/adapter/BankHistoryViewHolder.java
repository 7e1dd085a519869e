package app.bid.adapter;

import androidx.cardview.widget.CardView;

import home.FragmentHomeBinding;
import recycler.BaseViewHolder;

/**
 * Holder for bank-history rows, wrapping a FragmentHomeBinding whose root view is a CardView.
 */
public final class BankHistoryViewHolder extends BaseViewHolder {

    public static final int FLAGS;

    public final FragmentHomeBinding binding;

    static {
        FLAGS = 0;
    }

    public BankHistoryViewHolder(FragmentHomeBinding fragmentHomeBinding) {
        super((CardView) fragmentHomeBinding.root);
        this.binding = fragmentHomeBinding;
    }
}
