/*
 * Shows menu cards that each have an image, a title and a description, in one of two modes fixed
 * at construction. Mode 0 binds FundsModel items into FundsAdapter holders; any other viewType
 * binds MyBidsModel items into CardViewHolder holders. In both modes a row tap calls the supplied
 * callback through a ClickHandler built with that row's model.
 */
package app.bid.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bidmanagement.models.FundsModel;
import com.example.bidmanagement.models.MyBidsModel;
import com.dp777.live.databinding.ItemFundsBinding;
import kotlin.jvm.functions.Function1;

import recycler.BaseViewHolder;
import recycler.AdapterBase;

import java.util.List;

import app.auth.callbacks.ClickHandler;
import app.intrinsics.KotlinHelpers;

public final class ModelListAdapter extends AdapterBase {
    /**
     * Chooses the mode for every row of this adapter: 0 means FundsModel rows and any other value
     * means MyBidsModel rows.
     */
    public final int viewType;
    public final List items;
    public final Function1<?, ?> onItemClick;

    /**
     * The list is stored as given; its element type must match viewType, since binding casts each
     * element to the mode's model class.
     */
    public ModelListAdapter(List list, Function1<?, ?> clickCallback, int i) {
        this.viewType = i;
        this.items = list;
        this.onItemClick = clickCallback;
    }

    /** The funds menu form (FundsFragment): FundsModel rows, viewType 0. */
    public ModelListAdapter(List list, Function1<?, ?> clickCallback) {
        this(list, clickCallback, 0);
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count is the same in either mode.
        switch (this.viewType) {
            case 0:

                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Example: with viewType 1, position 2 is cast to MyBidsModel and its holder to
        // CardViewHolder; a FundsModel in that list would throw ClassCastException here.
        switch (this.viewType) {
            case 0:
                FundsAdapter fundsAdapter = (FundsAdapter) holder;
                FundsModel fundsModel = (FundsModel) this.items.get(position);
                KotlinHelpers.assertParamNotNull(fundsModel, "item");
                Function1<?, ?> clickCallback = this.onItemClick;
                KotlinHelpers.assertParamNotNull(clickCallback, "onItemClick");
                ItemFundsBinding fundItemBinding = fundsAdapter.binding;
                fundItemBinding.imgFund.setImageResource(fundsModel.getImageResId());
                fundItemBinding.txtFundTitle.setText(fundsModel.getTitle());
                fundItemBinding.txtFundDescription.setText(fundsModel.getDescription());
                // Each bind makes a new ClickHandler holding the callback and this row's model, so
                // a recycled card's tap reports the item now shown, not the earlier one.
                View.OnClickListener clickHandler = new ClickHandler(clickCallback, 6, fundsModel);
                fundItemBinding.getRoot().setOnClickListener(clickHandler);
                return;
            default:
                // The non-zero mode fills the same ItemFundsBinding views, reached through
                // CardViewHolder's binding field.
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                MyBidsModel myBidsModel = (MyBidsModel) this.items.get(position);
                KotlinHelpers.assertParamNotNull(myBidsModel, "item");
                Function1<?, ?> clickCallback2 = this.onItemClick;
                KotlinHelpers.assertParamNotNull(clickCallback2, "onItemClick");
                ItemFundsBinding fundItemBinding2 = cardViewHolder.binding;
                fundItemBinding2.imgFund.setImageResource(myBidsModel.getImageResId());
                fundItemBinding2.txtFundTitle.setText(myBidsModel.getTitle());
                fundItemBinding2.txtFundDescription.setText(myBidsModel.getDescription());
                View.OnClickListener clickHandler2 = new ClickHandler(clickCallback2, 9, myBidsModel);
                fundItemBinding2.getRoot().setOnClickListener(clickHandler2);
                return;

        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int itemType) {
        // The holder type follows the constructor's viewType, not the itemType argument, so one
        // adapter never mixes row kinds. Both modes inflate the same ItemFundsBinding.
        switch (this.viewType) {
            case 0:
                KotlinHelpers.assertParamNotNull(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView adds the row view to its parent
                // itself.
                ItemFundsBinding bind = ItemFundsBinding.inflate(from, parent, false);
                return new FundsAdapter(bind);
            default:
                KotlinHelpers.assertParamNotNull(parent, "parent");
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                ItemFundsBinding bind2 = ItemFundsBinding.inflate(from2, parent, false);
                return new CardViewHolder(bind2);
        }
    }
}
