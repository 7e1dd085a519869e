/*
 * Holds an ItemBankDetailsBinding for one bank row and passes its root view to BaseViewHolder, so
 * BankAdapter can fill its fields.
 */
package app.bid.adapter;

import recycler.BaseViewHolder;

import com.dp777.live.databinding.ItemBankDetailsBinding;

public final class BankDetailsViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ItemBankDetailsBinding binding;

    public BankDetailsViewHolder(ItemBankDetailsBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }
}
