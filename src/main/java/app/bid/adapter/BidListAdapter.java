/*
 * Lists bids the user has added as SingleDigitBidModel rows, in one of two layouts fixed by the
 * variant passed to the constructor. Variant 0 uses item_added_bid with a delete icon and a
 * LinearViewHolder; any other value uses item_added_bid_dialog and a DialogBidViewHolder.
 * Creation, binding, counting and updateItems all switch on that same value, so one instance never
 * mixes the two layouts. The title decides whether a row shows the digit or the close pana, and
 * updateItems installs a new list and redraws every row.
 */
package app.bid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.models.SingleDigitBidModel;

import com.dp777.live.databinding.ItemAddedBidDialogBinding;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import listeners.OnItemClickListener;
import com.dp777.live.databinding.ItemAddedBidBinding;
import recycler.AdapterBase;
import recycler.BaseViewHolder;

import java.util.ArrayList;

public final class BidListAdapter extends AdapterBase {

    // 0 inflates item_added_bid, any other value item_added_bid_dialog
    public final int variant;
    /**
     * The game title is compared with HALF_SANGAM_A, HALF_SANGAM_B and FULL_SANGAM each time a row
     * is bound.
     */
    public final String title;
    /**
     * It is checked for non-null at construction; row taps are built from this adapter through
     * ClickHandler.
     */
    public final OnItemClickListener onItemClickListener;
    /**
     * The list starts empty, so no rows appear until updateItems runs.
     */
    public ArrayList<SingleDigitBidModel> items;

    /**
     * title and onItemClickListener must be non-null; the context is not stored.
     */
    public BidListAdapter(Context context, String title, OnItemClickListener onItemClickListener, int variant) {
        KotlinHelpers.assertParamNotNull(title, "title");
        KotlinHelpers.assertParamNotNull(onItemClickListener, "onItemClickListener");
        this.variant = variant;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
        this.items = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // viewType plays no part here, and the layout depends only on variant.
        switch (this.variant) {
            case 0: {
                KotlinHelpers.assertParamNotNull(parent, "parent");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_added_bid, parent, false);
                // missingId tracks the view being looked up, so the exception names the first one
                // not found. For example, if txtItemPoint is absent, the delete icon and digit
                // lookups succeed and the message names txtItemPoint.
                int missingId = R.id.imgItemDelete;
                AppCompatImageView imgItemDelete = (AppCompatImageView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.imgItemDelete);
                if (imgItemDelete != null) {
                    missingId = R.id.txtItemDigit;
                    AppCompatTextView txtItemDigit = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtItemDigit);
                    if (txtItemDigit != null) {
                        missingId = R.id.txtItemPoint;
                        AppCompatTextView txtItemPoint = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtItemPoint);
                        if (txtItemPoint != null) {
                            missingId = R.id.txtItemType;
                            AppCompatTextView txtItemType = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtItemType);
                            if (txtItemType != null) {
                                // The inflated root must be a LinearLayoutCompat for this cast to
                                // succeed.
                                return new LinearViewHolder(new ItemAddedBidBinding((LinearLayoutCompat) inflate, imgItemDelete, txtItemDigit, txtItemPoint, txtItemType));
                            }
                        }
                    }
                }
                // This is reached only after a lookup returned null.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                KotlinHelpers.assertParamNotNull(parent, "parent");
                // The dialog layout has no delete icon, so only the three text views are checked.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_added_bid_dialog, parent, false);
                int missingId = R.id.txtItemDigit;
                AppCompatTextView txtItemDigit = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtItemDigit);
                if (txtItemDigit != null) {
                    missingId = R.id.txtItemPoint;
                    AppCompatTextView txtItemPoint = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtItemPoint);
                    if (txtItemPoint != null) {
                        missingId = R.id.txtItemType;
                        AppCompatTextView txtItemType = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtItemType);
                        if (txtItemType != null) {
                            return new DialogBidViewHolder(new ItemAddedBidDialogBinding((LinearLayoutCompat) inflate, txtItemDigit, txtItemPoint, txtItemType));
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (this.variant) {
            case 0: {
                // The cast matches the holder that onCreateViewHolder builds for variant 0.
                LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
                SingleDigitBidModel model = this.items.get(position);
                // Any title other than the three sangam names, an empty title included, takes the
                // digit branch, where getDigit must be non-null because toString is called on it.
                boolean isHalfSangamA = KotlinHelpers.areEqual(this.title, "HALF_SANGAM_A");
                ItemAddedBidBinding gameRatesBinding = linearViewHolder.binding;
                // sangam bids show the close pana instead of the digit and hide the bid type
                if (isHalfSangamA || KotlinHelpers.areEqual(this.title, "HALF_SANGAM_B") || KotlinHelpers.areEqual(this.title, "FULL_SANGAM")) {
                    ((AppCompatTextView) gameRatesBinding.txtItemDigit).setText(model.getClosePana());
                    ((AppCompatTextView) gameRatesBinding.txtItemPoint).setText(String.valueOf(model.getPoint()));
                    ((AppCompatTextView) gameRatesBinding.txtItemType).setText(model.getBidType());
                    ((AppCompatTextView) gameRatesBinding.txtItemType).setVisibility(8);
                } else {
                    ((AppCompatTextView) gameRatesBinding.txtItemDigit).setText(model.getDigit().toString());
                    ((AppCompatTextView) gameRatesBinding.txtItemPoint).setText(String.valueOf(model.getPoint()));
                    ((AppCompatTextView) gameRatesBinding.txtItemType).setText(model.getBidType());
                    ((AppCompatTextView) gameRatesBinding.txtItemType).setVisibility(0);
                }
                // The click handler receives this adapter, the row's model, its position at bind
                // time and the code 0; the dialog layout passes 1 instead.
                linearViewHolder.itemView.setOnClickListener(new ClickHandler(this, model, position, 0));
                return;
            }
            default: {
                DialogBidViewHolder dialogBidViewHolder = (DialogBidViewHolder) holder;
                // The cast matches the DialogBidViewHolder built for non-zero variants.
                SingleDigitBidModel model = this.items.get(position);
                boolean isHalfSangamA = KotlinHelpers.areEqual(this.title, "HALF_SANGAM_A");
                ItemAddedBidDialogBinding crashDetails = dialogBidViewHolder.binding;
                // The same sangam rule as in variant 0 applies: a sangam title shows the close
                // pana and hides the type, and any other title shows the digit and a visible type.
                if (isHalfSangamA || KotlinHelpers.areEqual(this.title, "HALF_SANGAM_B") || KotlinHelpers.areEqual(this.title, "FULL_SANGAM")) {
                    ((AppCompatTextView) crashDetails.txtItemDigit).setText(model.getClosePana());
                    ((AppCompatTextView) crashDetails.txtItemPoint).setText(String.valueOf(model.getPoint()));
                    ((AppCompatTextView) crashDetails.txtItemType).setText(model.getBidType());
                    ((AppCompatTextView) crashDetails.txtItemType).setVisibility(8);
                } else {
                    ((AppCompatTextView) crashDetails.txtItemDigit).setText(model.getDigit().toString());
                    ((AppCompatTextView) crashDetails.txtItemPoint).setText(String.valueOf(model.getPoint()));
                    ((AppCompatTextView) crashDetails.txtItemType).setText(model.getBidType());
                    ((AppCompatTextView) crashDetails.txtItemType).setVisibility(0);
                }
                // This is the same click wiring as variant 0, but it carries the code 1.
                dialogBidViewHolder.itemView.setOnClickListener(new ClickHandler(this, model, position, 1));
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both layouts count the same items list.
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * A null array is rejected before anything changes.
     */
    public final void updateItems(ArrayList<SingleDigitBidModel> array) {
        switch (this.variant) {
            case 0:
                KotlinHelpers.assertParamNotNull(array, "array");
                // The old list is emptied before it is replaced, so any code still holding the
                // list read from items sees it empty.
                this.items.clear();
                // The adapter keeps its own list, a copy of the array, rather
                // than the caller's array.
                this.items = new ArrayList<>(array);
                // Every row is redrawn, because the old and new lists are not compared.
                notifyDataSetChanged();
                return;
            default:
                KotlinHelpers.assertParamNotNull(array, "array");
                this.items.clear();
                this.items = new ArrayList<>(array);
                notifyDataSetChanged();
                return;
        }
    }
}
