package app.bid.adapter;

import recycler.BaseViewHolder;

import databinding.BankDetailsBinding;

/**
 * Unlike BankDetailsViewHolder, this holder uses the inner bank card, not the layout root, as its
 * itemView.
 */
public final class BankItemViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final BankDetailsBinding binding;

    public BankItemViewHolder(BankDetailsBinding binding) {
        super(binding.bankcardView);
        this.binding = binding;
    }
}
