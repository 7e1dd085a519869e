package app.bid.adapter;

import com.google.android.gms.internal.measurement.u4_2;

import recycler.BaseViewHolder;

/**
 * Holder whose item view is the view returned by binding.w().
 */
public final class ItemViewHolder extends BaseViewHolder {

    public final u4_2 binding;

    public ItemViewHolder(u4_2 binding) {
        super(binding.w());
        this.binding = binding;
    }

}
