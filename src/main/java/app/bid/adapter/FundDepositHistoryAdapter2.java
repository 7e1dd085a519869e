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

import d2.e1_2;
import d2.g0_2;
import databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

import app.bid.callbacks.FundDepositItemClickListener;
import handler.ClickHandler;
import app.util2.AppUtils;
import app.intrinsics.s0_2;
import app.intrinsics.x1_2;

/**
 * Lists deposit history rows. Taps always go to the shared FundDepositItemClickListener.instance,
 * never to a callback passed in.
 */
public final class FundDepositHistoryAdapter2 extends g0_2 {
    public final List items;
    public final ea.c_2 onItemClick;

    /**
     * The list is kept by reference, not copied, so later changes by the caller change what a()
     * and e() read.
     */
    public FundDepositHistoryAdapter2(ArrayList arrayList) {
        FundDepositItemClickListener fundDepositItemClickListener = FundDepositItemClickListener.instance;
        s0_2.l(arrayList, "items");
        this.items = arrayList;
        this.onItemClick = fundDepositItemClickListener;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void e(e1_2 holder, int i) {
        FundDepositHistoryAdapter fundDepositHistoryAdapter = (FundDepositHistoryAdapter) holder;
        FundDepositHistoryResponse.Data data = (FundDepositHistoryResponse.Data) this.items.get(i);
        ea.c_2 clickCallback = this.onItemClick;
        Context context = fundDepositHistoryAdapter.a.getContext();
        s0_2.k(context, "getContext(...)");
        s0_2.l(data, "item");
        s0_2.l(clickCallback, "onItemClick");
        // Falls back to createdAt, formatted with millis, when transactionDate is null or empty.
        // Otherwise transactionDate is formatted without millis, so the two fields are read in
        // different formats.
        if (data.getTransactionDate() == null || TextUtils.isEmpty(data.getTransactionDate())) {
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.dateTimeText).setText(AppUtils.formatDateWithMillis(data.getCreatedAt()));
        } else {
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.dateTimeText).setText(AppUtils.formatDateNoMillis(data.getTransactionDate()));
        }
        ((AppCompatTextView) fundDepositHistoryAdapter.binding.amountText).setText(String.valueOf(data.getAmount()));
        ((AppCompatTextView) fundDepositHistoryAdapter.binding.orderIdText).setText(data.getTransactionId());
        // Only PENDING and SUCCESS touch the status icon, text, color and transaction layout. For
        // any other status these views keep whatever an earlier bind of this holder set.
        if (s0_2.b(data.getStatus(), "PENDING")) {
            ((LinearLayoutCompat) fundDepositHistoryAdapter.binding.transactionLayout).setVisibility(8);
            Object obj = m0.h_2.a;
            // The status icon is drawn at the start side of the status text, with its own
            // intrinsic size.
            Drawable b = m0.c_2.b(context, R.drawable.ic_pending);
            AppCompatTextView appCompatTextView = (AppCompatTextView) fundDepositHistoryAdapter.binding.statusText;
            appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(b, null, null, null);
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.statusText).setText(context.getResources().getString(R.string.pending));
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.statusText).setTextColor(m0.d_2.a(context, R.color.ffaf1f));
        } else if (s0_2.b(data.getStatus(), "SUCCESS")) {
            ((LinearLayoutCompat) fundDepositHistoryAdapter.binding.transactionLayout).setVisibility(0);
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.transactionIdText).setText(data.getTransactionId());
            Object obj2 = m0.h_2.a;
            Drawable b2 = m0.c_2.b(context, R.drawable.ic_history_tick);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) fundDepositHistoryAdapter.binding.statusText;
            appCompatTextView2.setCompoundDrawablesRelativeWithIntrinsicBounds(b2, null, null, null);
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.statusText).setText(context.getResources().getString(R.string.success));
            ((AppCompatTextView) fundDepositHistoryAdapter.binding.statusText).setTextColor(m0.d_2.a(context, R.color.success_green));
        }
        FragmentHomeBinding fragmentHomeBinding = fundDepositHistoryAdapter.binding;
        // The listener is rebuilt on every bind, so a recycled card reports this row's data and
        // not an earlier one.
        View.OnClickListener clickHandler = new ClickHandler(clickCallback, 5, data);
        ((CardView) fragmentHomeBinding.root).setOnClickListener(clickHandler);
    }

    @Override
    public final e1_2 f(RecyclerView parent, int viewType) {
        s0_2.l(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_deposit_history, parent, false);
        // Each required view is looked up in turn, and i always holds the id of the current
        // lookup. The first null result falls through to the exception below with that id.
        int i = R.id.llDepositMode;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) x1_2.m(inflate, R.id.llDepositMode);
        if (linearLayoutCompat != null) {
            i = R.id.llRequestType;
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) x1_2.m(inflate, R.id.llRequestType);
            if (linearLayoutCompat2 != null) {
                i = R.id.llTransaction;
                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) x1_2.m(inflate, R.id.llTransaction);
                if (linearLayoutCompat3 != null) {
                    i = R.id.txtDepositAmt;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) x1_2.m(inflate, R.id.txtDepositAmt);
                    if (appCompatTextView != null) {
                        i = R.id.txtDepositDateTime;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) x1_2.m(inflate, R.id.txtDepositDateTime);
                        if (appCompatTextView2 != null) {
                            i = R.id.txtDepositMode;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) x1_2.m(inflate, R.id.txtDepositMode);
                            if (appCompatTextView3 != null) {
                                i = R.id.txtDepositStatus;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) x1_2.m(inflate, R.id.txtDepositStatus);
                                if (appCompatTextView4 != null) {
                                    i = R.id.txtOrderId;
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) x1_2.m(inflate, R.id.txtOrderId);
                                    if (appCompatTextView5 != null) {
                                        i = R.id.txtRequestType;
                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) x1_2.m(inflate, R.id.txtRequestType);
                                        if (appCompatTextView6 != null) {
                                            i = R.id.txtTransactionId;
                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) x1_2.m(inflate, R.id.txtTransactionId);
                                            if (appCompatTextView7 != null) {
                                                // Constructor arguments are positional and must stay
                                                // in the order the binding expects. The inflated
                                                // root must be a CardView or this cast fails.
                                                return new FundDepositHistoryAdapter(new FragmentHomeBinding((CardView) inflate, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, 4));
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
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
