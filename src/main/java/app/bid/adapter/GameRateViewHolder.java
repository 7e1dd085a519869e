package app.bid.adapter;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.u4_2;

import d2.e1_2;

/**
 * Holder created by GameRatesAdapter. The item view must be a CardView or the constructor's cast
 * fails.
 */
public final class GameRateViewHolder extends e1_2 {
    public final u4_2 binding;

    public GameRateViewHolder(u4_2 binding) {
        super((CardView) binding.l);
        this.binding = binding;
    }
}
