/*
 * Keeps a d_2 binding and gives the superclass its l field, which must be a CardView.
 */
package app.bid.adapter;

import androidx.cardview.widget.CardView;

import d2.e1_2;

public final class CardViewHolder2 extends e1_2 {
    public final androidx.activity.result.d_2 binding;

    public CardViewHolder2(androidx.activity.result.d_2 binding) {
        super((CardView) binding.l);
        this.binding = binding;
    }
}
