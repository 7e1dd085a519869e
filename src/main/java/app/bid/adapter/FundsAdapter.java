package app.bid.adapter;

import androidx.cardview.widget.CardView;

import d2.e1_2;

/**
 * ModelListAdapter uses this holder for viewType 0, the fund rows.
 */
public final class FundsAdapter extends e1_2 {
    public static final int VIEW_TYPE = 0;
    public final i.v_2 binding;

    public FundsAdapter(i.v_2 fundItemBinding) {
        super((CardView) fundItemBinding.a);
        this.binding = fundItemBinding;
    }
}
