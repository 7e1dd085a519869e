package app.bid.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bidmanagement.models.FundsModel;
import com.example.bidmanagement.models.MyBidsModel;

import d2.e1_2;
import d2.g0_2;

import java.util.List;

import handler.ClickHandler;
import app.intrinsics.s0_2;

/**
 * One adapter for two kinds of row, chosen by viewType at construction. 0 binds FundsModel items
 * into FundsAdapter holders; any other value binds MyBidsModel items into CardViewHolder. List
 * items must match the mode, or the casts in e() throw ClassCastException.
 */
public final class ModelListAdapter extends g0_2 {
    public final int viewType;
    public final List items;
    public final ea.c_2 onItemClick;

    /**
     * The list is kept by reference. i fixes the mode for the adapter's whole life.
     */
    public ModelListAdapter(List list, androidx.compose.ui.platform.e_2 clickCallback, int i) {
        this.viewType = i;
        this.items = list;
        this.onItemClick = clickCallback;
    }

    @Override
    public final int a() {
        // Both modes count the same list, so the mode never changes the item count.
        switch (this.viewType) {
            case 0:

                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void e(e1_2 holder, int position) {
        switch (this.viewType) {
            case 0:
                FundsAdapter fundsAdapter = (FundsAdapter) holder;
                FundsModel fundsModel = (FundsModel) this.items.get(position);
                s0_2.l(fundsModel, "item");
                ea.c_2 clickCallback = this.onItemClick;
                s0_2.l(clickCallback, "onItemClick");
                i.v_2 fundItemBinding = fundsAdapter.binding;
                ((AppCompatImageView) fundItemBinding.c).setImageResource(fundsModel.getImageResId());
                ((AppCompatTextView) fundItemBinding.f).setText(fundsModel.getTitle());
                ((AppCompatTextView) fundItemBinding.e).setText(fundsModel.getDescription());
                // The card's listener is rebuilt with this item, so a recycled card never reports
                // a previous row.
                View.OnClickListener clickHandler = new ClickHandler(clickCallback, 6, fundsModel);
                ((CardView) fundItemBinding.a).setOnClickListener(clickHandler);
                return;
            default:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                MyBidsModel myBidsModel = (MyBidsModel) this.items.get(position);
                s0_2.l(myBidsModel, "item");
                ea.c_2 clickCallback2 = this.onItemClick;
                s0_2.l(clickCallback2, "onItemClick");
                i.v_2 fundItemBinding2 = cardViewHolder.binding;
                ((AppCompatImageView) fundItemBinding2.c).setImageResource(myBidsModel.getImageResId());
                ((AppCompatTextView) fundItemBinding2.f).setText(myBidsModel.getTitle());
                ((AppCompatTextView) fundItemBinding2.e).setText(myBidsModel.getDescription());
                View.OnClickListener clickHandler2 = new ClickHandler(clickCallback2, 9, myBidsModel);
                ((CardView) fundItemBinding2.a).setOnClickListener(clickHandler2);
                return;

        }
    }

    @Override
    public final e1_2 f(RecyclerView parent, int itemType) {
        // The holder type follows the constructor's viewType, not the itemType argument, so one
        // adapter never mixes row kinds. Both modes inflate through the same i.v_2.j call.
        switch (this.viewType) {
            case 0:
                s0_2.l(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                i.v_2 bind = i.v_2.j(from, parent);
                return new FundsAdapter(bind);
            default:
                s0_2.l(parent, "parent");
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                i.v_2 bind2 = i.v_2.j(from2, parent);
                return new CardViewHolder(bind2);
        }
    }
}
