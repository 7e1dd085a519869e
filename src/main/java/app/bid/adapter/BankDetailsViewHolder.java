package app.bid.adapter;

import recycler.BaseViewHolder;

import databinding.BankDetailsBinding;

/**
 * Holder for one bank row; it keeps the whole binding so the adapter can reach every field at bind
 * time.
 */
public final class BankDetailsViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final BankDetailsBinding binding;

    public BankDetailsViewHolder(BankDetailsBinding itemView) {
        super(itemView.root);
        binding = itemView;
    }
}
