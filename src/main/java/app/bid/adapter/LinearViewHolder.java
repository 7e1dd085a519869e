package app.bid.adapter;

import androidx.appcompat.widget.LinearLayoutCompat;

import recycler.BaseViewHolder;

import layouts.GameRatesBinding;

/**
 * Holder for a game-rate row whose root must be a LinearLayoutCompat.
 */
public final class LinearViewHolder extends BaseViewHolder {

    public final GameRatesBinding binding;

    public LinearViewHolder(GameRatesBinding itemView) {
        // Every binding variant keeps its root in the same field
        super(itemView.type == 3 ? (LinearLayoutCompat) itemView.root : (LinearLayoutCompat) itemView.root);
        binding = itemView;
    }
}
