package app.bid.adapter;

import androidx.cardview.widget.CardView;

import d2.e1_2;
import databinding.FragmentHomeBinding;

/**
 * Holder for one deposit row. The binding root must be a CardView, because it becomes the item
 * view.
 */
public final class FundDepositHistoryAdapter extends e1_2 {
    public static final int VIEW_TYPE = 0;
    public final FragmentHomeBinding binding;

    public FundDepositHistoryAdapter(FragmentHomeBinding fragmentHomeBinding) {
        super((CardView) fragmentHomeBinding.root);
        this.binding = fragmentHomeBinding;
    }
}
