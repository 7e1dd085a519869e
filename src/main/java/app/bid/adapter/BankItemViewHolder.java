/*
 * Holds an ItemPassbookBinding for one row, giving its root view to BaseViewHolder and keeping the
 * binding for field access.
 */
package app.bid.adapter;

import recycler.BaseViewHolder;

import com.dp777.live.databinding.ItemPassbookBinding;

public final class BankItemViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ItemPassbookBinding binding;

    public BankItemViewHolder(ItemPassbookBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
