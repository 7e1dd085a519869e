package app.bid.adapter;

import androidx.appcompat.widget.LinearLayoutCompat;

import crash.CrashDetails;
import recycler.BaseViewHolder;

/**
 * Holder for dialog bid rows; its item view is the root of the CrashDetails binding.
 */
public final class DialogBidViewHolder extends BaseViewHolder {

    public final CrashDetails binding;

    public DialogBidViewHolder(CrashDetails binding) {
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
    }
}
