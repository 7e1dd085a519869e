/*
 * Keeps the inflated card binding next to the holder so the adapter can fill its views without
 * lookups.
 */
package app.bid.adapter;

import com.dp777.live.databinding.ItemMyBidGameResultsBinding;

import recycler.BaseViewHolder;

/** Holder of one game-result card of GameResultsAdapter; the card is the item view. */
public final class GameResultsViewHolder extends BaseViewHolder {

    public final ItemMyBidGameResultsBinding binding;

    public GameResultsViewHolder(ItemMyBidGameResultsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
