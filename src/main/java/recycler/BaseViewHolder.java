/*
 * Abstract, so each adapter declares its own holder; the constructor only hands the row's root
 * view to RecyclerView.ViewHolder.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The adapters' common holder base: a RecyclerView.ViewHolder around the row's root view. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
