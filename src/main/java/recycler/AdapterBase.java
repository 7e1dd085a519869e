/*
 * The platform's onCreateViewHolder is final here and casts its parent to RecyclerView before
 * calling the abstract overload, so subclasses implement only the RecyclerView form; a parent of
 * any other type throws ClassCastException.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapters' common base: a RecyclerView.Adapter over BaseViewHolder. RecyclerView always
 * passes itself as the parent of a new holder, so the adapters receive it typed as RecyclerView.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
