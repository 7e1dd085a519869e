package app.bid.adapter;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;

import com.dp777.live.databinding.ItemFundsBinding;

/**
 * Wraps a funds/my-bids row binding whose root must be a CardView for the cast to succeed.
 */
public final class CardViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ItemFundsBinding binding;

    public CardViewHolder(ItemFundsBinding itemView) {
        super((CardView) itemView.getRoot());
        binding = itemView;
    }

}
