package app.bid.adapter;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;

import ui.CardBinding;

/**
 * Wraps a CardBinding whose root must be a CardView for the cast to succeed.
 */
public final class CardViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final CardBinding binding;

    public CardViewHolder(CardBinding itemView) {
        super((CardView) itemView.root);
        binding = itemView;
    }

}
