package app.bid.adapter;

import androidx.appcompat.widget.LinearLayoutCompat;

import recycler.BaseViewHolder;

import com.dp777.live.databinding.ItemAddedBidBinding;

/**
 * Holder for a game-rate row whose root must be a LinearLayoutCompat.
 */
public final class LinearViewHolder extends BaseViewHolder {

    public final ItemAddedBidBinding binding;

    public LinearViewHolder(ItemAddedBidBinding itemView) {
        // Every binding variant keeps its root in the same field
        super(itemView.getRoot());
        binding = itemView;
    }
}
