/*
 * Fills deposit history rows from FundDepositHistoryResponse.Data items. onCreateViewHolder
 * inflates item_fund_deposit_history, looks up each child view it needs and wraps them in an
 * ItemFundDepositHistoryBinding inside a FundDepositHistoryAdapter holder. onBindViewHolder then
 * writes the date, amount, order id and status of the item at that position, and wires a tap on
 * the card to the click callback. Each status branch sets the transaction layout's visibility and
 * the status icon, text and color, so a recycled row does not keep those from the deposit it
 * showed before.
 */
package app.bid.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.response.FundDepositHistoryResponse;

import recycler.BaseViewHolder;
import recycler.AdapterBase;
import com.dp777.live.databinding.ItemFundDepositHistoryBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import app.bid.callbacks.FundDepositItemClickListener;
import app.auth.callbacks.ClickHandler;
import app.util2.AppUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;

public final class FundDepositHistoryAdapter2 extends AdapterBase {
    /**
     * The caller's list, read on each count and each bind; positions index straight into it.
     */
    public final List items;
    /**
     * Set only in the constructor, always to FundDepositItemClickListener.INSTANCE; no caller
     * supplies another callback.
     */
    public final Function1 onItemClick;

    public FundDepositHistoryAdapter2(ArrayList arrayList) {
        FundDepositItemClickListener fundDepositItemClickListener = FundDepositItemClickListener.INSTANCE;
        // The list is checked under the label items and then stored as the same object, not
        // copied.
        KotlinHelpers.assertParamNotNull(arrayList, "items");
        this.items = arrayList;
        this.onItemClick = fundDepositItemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        FundDepositHistoryAdapter fundDepositHistoryAdapter = (FundDepositHistoryAdapter) holder;
        // Each element must be a FundDepositHistoryResponse.Data; any other type makes this cast
        // fail.
        FundDepositHistoryResponse.Data data = (FundDepositHistoryResponse.Data) this.items.get(i);
        Function1 clickCallback = this.onItemClick;
        Context context = fundDepositHistoryAdapter.itemView.getContext();
        KotlinHelpers.assertNotNullLabeled(context, "getContext(...)");
        KotlinHelpers.assertParamNotNull(data, "item");
        KotlinHelpers.assertParamNotNull(clickCallback, "onItemClick");
        // A null or empty transactionDate falls back to createdAt, formatted with
        // formatDateWithMillis; otherwise transactionDate is formatted with formatDateNoMillis.
        // Example: a transactionDate of "" shows the createdAt time.
        if (data.getTransactionDate() == null || TextUtils.isEmpty(data.getTransactionDate())) {
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositDateTime).setText(AppUtils.formatDateWithMillis(data.getCreatedAt()));
        } else {
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositDateTime).setText(AppUtils.formatDateNoMillis(data.getTransactionDate()));
        }
        ((AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositAmt).setText(String.valueOf(data.getAmount()));
        ((AppCompatTextView) fundDepositHistoryAdapter.binding.txtOrderId).setText(data.getTransactionId());
        // PENDING and SUCCESS get their own status icon, text, color and transaction layout. Any
        // other status shows its raw value with no icon, a neutral color and no transaction layout.
        if (KotlinHelpers.areEqual(data.getStatus(), "PENDING")) {
            ((LinearLayoutCompat) fundDepositHistoryAdapter.binding.llTransaction).setVisibility(8);
            // The transaction layout was just hidden (GONE), so any txtTransactionId text left
            // from an earlier SUCCESS row in this recycled view stays out of sight.
            Drawable b = ContextCompat.getDrawable(context, R.drawable.ic_pending);
            AppCompatTextView appCompatTextView = (AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositStatus;
            // The relative setter puts the icon at the start side, which is the left in
            // left-to-right layouts and the right in right-to-left ones; intrinsic bounds keep the
            // drawable's own size.
            appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(b, null, null, null);
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositStatus).setText(context.getResources().getString(R.string.pending));
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositStatus).setTextColor(ContextCompat.getColor(context, R.color.ffaf1f));
        } else if (KotlinHelpers.areEqual(data.getStatus(), "SUCCESS")) {
            ((LinearLayoutCompat) fundDepositHistoryAdapter.binding.llTransaction).setVisibility(0);
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.txtTransactionId).setText(data.getTransactionId());
            // Only the SUCCESS branch shows the transaction layout and writes txtTransactionId,
            // which receives the same transaction id already shown in txtOrderId.
            Drawable b2 = ContextCompat.getDrawable(context, R.drawable.ic_history_tick);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositStatus;
            appCompatTextView2.setCompoundDrawablesRelativeWithIntrinsicBounds(b2, null, null, null);
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositStatus).setText(context.getResources().getString(R.string.success));
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositStatus).setTextColor(ContextCompat.getColor(context, R.color.success_green));
        } else {
            ((LinearLayoutCompat) fundDepositHistoryAdapter.binding.llTransaction).setVisibility(8);
            // Clearing all four compound drawables removes an icon left by an earlier PENDING or
            // SUCCESS bind of this recycled view.
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositStatus;
            appCompatTextView3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            appCompatTextView3.setText(data.getStatus());
            // Copying the amount text's color state list gives the status the same color as the
            // amount, replacing a color that a PENDING or SUCCESS bind may have set.
            appCompatTextView3.setTextColor(((AppCompatTextView) fundDepositHistoryAdapter.binding.txtDepositAmt).getTextColors());
        }
        ItemFundDepositHistoryBinding fragmentHomeBinding = fundDepositHistoryAdapter.binding;
        // A new ClickHandler is built on every bind with the callback and this row's data, so a
        // tap on a recycled card reports the deposit now bound to it.
        View.OnClickListener clickHandler = new ClickHandler(clickCallback, 5, data);
        fragmentHomeBinding.getRoot().setOnClickListener(clickHandler);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        KotlinHelpers.assertParamNotNull(parent, "parent");
        // attachToRoot is false: the parent supplies layout params, and RecyclerView attaches the
        // view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_deposit_history, parent, false);
        // i is set to each id just before that lookup, so when one returns null the nesting falls
        // through with i naming the first missing view. Example: if txtOrderId is absent, i ends
        // as R.id.txtOrderId and the exception message carries that id's resource name.
        int i = R.id.llDepositMode;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.llDepositMode);
        if (linearLayoutCompat != null) {
            i = R.id.llRequestType;
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.llRequestType);
            if (linearLayoutCompat2 != null) {
                i = R.id.llTransaction;
                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.llTransaction);
                if (linearLayoutCompat3 != null) {
                    i = R.id.txtDepositAmt;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtDepositAmt);
                    if (appCompatTextView != null) {
                        i = R.id.txtDepositDateTime;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtDepositDateTime);
                        if (appCompatTextView2 != null) {
                            i = R.id.txtDepositMode;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtDepositMode);
                            if (appCompatTextView3 != null) {
                                i = R.id.txtDepositStatus;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtDepositStatus);
                                if (appCompatTextView4 != null) {
                                    i = R.id.txtOrderId;
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtOrderId);
                                    if (appCompatTextView5 != null) {
                                        i = R.id.txtRequestType;
                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtRequestType);
                                        if (appCompatTextView6 != null) {
                                            i = R.id.txtTransactionId;
                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtTransactionId);
                                            if (appCompatTextView7 != null) {
                                                // The root is cast to CardView, so a layout whose
                                                // root is another view type fails here with
                                                // ClassCastException. The arguments are ordered
                                                // differently from the lookups above, with each
                                                // layout placed next to its text view, so editing
                                                // either list means checking the other.
                                                return new FundDepositHistoryAdapter(new ItemFundDepositHistoryBinding((CardView) inflate, linearLayoutCompat, appCompatTextView3, linearLayoutCompat2, appCompatTextView6, linearLayoutCompat3, appCompatTextView7, appCompatTextView, appCompatTextView2, appCompatTextView4, appCompatTextView5));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left in i into its full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
