package app.bid.adapter;

import com.dp777.live.databinding.ItemFilterMarketListBinding;

import recycler.BaseViewHolder;

/**
 * Holder of a market filter row; its item view is the binding's root.
 */
public final class ItemViewHolder extends BaseViewHolder {

    public final ItemFilterMarketListBinding binding;

    public ItemViewHolder(ItemFilterMarketListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
