/*
 * Holds one bid row inflated from the dialog layout and exposes its binding to BidListAdapter. The
 * item view is the binding's root, cast to LinearLayoutCompat.
 */
package app.bid.adapter;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dp777.live.databinding.ItemAddedBidDialogBinding;
import recycler.BaseViewHolder;

public final class DialogBidViewHolder extends BaseViewHolder {

    public final ItemAddedBidDialogBinding binding;

    public DialogBidViewHolder(ItemAddedBidDialogBinding binding) {
        super((LinearLayoutCompat) binding.getRoot());
        this.binding = binding;
    }
}
