package app.bid.adapter;

import androidx.cardview.widget.CardView;

import com.dp777.live.databinding.ItemGameRatesDetailsBinding;

import recycler.BaseViewHolder;

/**
 * Holds the ItemGameRatesDetailsBinding for one game-rate text row, built by GameRatesAdapter,
 * with its CardView root as the item view.
 */
public final class GameRateViewHolder extends BaseViewHolder {
    public final ItemGameRatesDetailsBinding binding;

    public GameRateViewHolder(ItemGameRatesDetailsBinding binding) {
        super((CardView) binding.getRoot());
        this.binding = binding;
    }
}
