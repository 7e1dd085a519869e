package app.bid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.response.WalletWithdrawHistoryResponse;

import d2.e1_2;
import d2.g0_2;

import java.util.ArrayList;

import itembinding.AddFundBinding;
import app.bid.callbacks.WalletWithdrawItemClickListener;
import handler.ClickHandler;
import app.util2.AppUtils;
import app.intrinsics.s0_2;
import app.intrinsics.x1_2;

/**
 * Lists withdrawal history rows. Card taps always go to the shared
 * WalletWithdrawItemClickListener.instance.
 */
public final class FundWithdrawHistoryAdapter extends g0_2 {
    public final ArrayList items;
    public final ea.c_2 onItemClick;

    /**
     * The list is kept by reference, not copied. Caller changes show up in later a() and e()
     * calls.
     */
    public FundWithdrawHistoryAdapter(ArrayList arrayList) {
        WalletWithdrawItemClickListener walletWithdrawItemClickListener = WalletWithdrawItemClickListener.instance;
        s0_2.l(arrayList, "items");
        this.items = arrayList;
        this.onItemClick = walletWithdrawItemClickListener;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void e(e1_2 holder, int i) {
        WalletWithdrawHistoryAdapter walletWithdrawHistoryAdapter = (WalletWithdrawHistoryAdapter) holder;
        Object item = this.items.get(i);
        s0_2.k(item, "get(...)");
        WalletWithdrawHistoryResponse.Data data = (WalletWithdrawHistoryResponse.Data) item;
        Context context = walletWithdrawHistoryAdapter.a.getContext();
        s0_2.k(context, "getContext(...)");
        ea.c_2 clickCallback = this.onItemClick;
        s0_2.l(clickCallback, "onItemClick");

        // Always shows createdAt formatted with millis. Unlike the deposit list, there is no
        // transactionDate fallback here.
        walletWithdrawHistoryAdapter.binding.dateTimeText.setText(AppUtils.formatDateWithMillis(data.getCreatedAt()));
        walletWithdrawHistoryAdapter.binding.amountText.setText(String.valueOf(data.getAmount()));
        walletWithdrawHistoryAdapter.binding.fundIdText.setText(data.getTransactionId());
        // Bank fields are written only when a bank is present. With no bank, the four bank texts
        // keep the values from this holder's previous bind. Bank name is shown as is, while
        // account, holder name and IFSC pass through x1_2.k.
        if (data.getBank() != null) {
            walletWithdrawHistoryAdapter.binding.accountNumberText.setText(x1_2.k(data.getBank().getAccount()));
            walletWithdrawHistoryAdapter.binding.accountHolderNameText.setText(x1_2.k(data.getBank().getName()));
            walletWithdrawHistoryAdapter.binding.bankNameText.setText(data.getBank().getBankName());
            walletWithdrawHistoryAdapter.binding.ifscCodeText.setText(x1_2.k(data.getBank().getIfsc()));
        }
        // Every status sets icon, text and color, so nothing is left over from a recycled row.
        // FAILED is red, SUCCESS is green, and any other value gets the pending icon in yellow.
        // The text always shows the raw status string.
        if (s0_2.b(data.getStatus(), "FAILED")) {
            walletWithdrawHistoryAdapter.binding.statusImage.setImageResource(R.drawable.ic_close_bid_dialog);
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.statusText).setText(data.getStatus());
            Object obj = m0.h_2.a;
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.statusText).setTextColor(m0.d_2.a(context, R.color.red));
        } else if (s0_2.b(data.getStatus(), "SUCCESS")) {
            walletWithdrawHistoryAdapter.binding.statusImage.setImageResource(R.drawable.ic_history_tick);
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.statusText).setText(data.getStatus());
            Object obj = m0.h_2.a;
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.statusText).setTextColor(m0.d_2.a(context, R.color.success_green));
        } else {
            // This catch-all branch also covers statuses other than FAILED and SUCCESS, not just
            // pending ones.
            walletWithdrawHistoryAdapter.binding.statusImage.setImageResource(R.drawable.ic_pending);
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.statusText).setText(data.getStatus());
            Object obj = m0.h_2.a;
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.statusText).setTextColor(m0.d_2.a(context, R.color.yellow));
        }
        ((CardView) walletWithdrawHistoryAdapter.binding.root).setOnClickListener(new ClickHandler(clickCallback, 7, data));
    }

    @Override
    public final e1_2 f(RecyclerView parent, int i) {
        s0_2.l(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_withdraw_history, parent, false);
        // i2 holds the id being looked up, so the exception names the first missing view.
        int i2 = R.id.imgWithdrawStatus;
        AppCompatImageView appCompatImageView = (AppCompatImageView) x1_2.m(inflate, R.id.imgWithdrawStatus);
        if (appCompatImageView != null) {
            i2 = R.id.llAccountHolderName;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) x1_2.m(inflate, R.id.llAccountHolderName);
            if (linearLayoutCompat != null) {
                i2 = R.id.llAccountNumber;
                // llAccountNumber, and llWithdrawMode below, must exist in the layout but are not
                // passed to the binding.
                if ((LinearLayoutCompat) x1_2.m(inflate, R.id.llAccountNumber) != null) {
                    i2 = R.id.llBankName;
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) x1_2.m(inflate, R.id.llBankName);
                    if (linearLayoutCompat3 != null) {
                        i2 = R.id.llIfscCode;
                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) x1_2.m(inflate, R.id.llIfscCode);
                        if (linearLayoutCompat4 != null) {
                            i2 = R.id.llRequestType;
                            LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) x1_2.m(inflate, R.id.llRequestType);
                            if (linearLayoutCompat5 != null) {
                                i2 = R.id.llWithdrawMode;
                                if ((LinearLayoutCompat) x1_2.m(inflate, R.id.llWithdrawMode) != null) {
                                    i2 = R.id.txtAccountHolderName;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) x1_2.m(inflate, R.id.txtAccountHolderName);
                                    if (appCompatTextView != null) {
                                        i2 = R.id.txtAccountNumber;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) x1_2.m(inflate, R.id.txtAccountNumber);
                                        if (appCompatTextView2 != null) {
                                            i2 = R.id.txtBankName;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) x1_2.m(inflate, R.id.txtBankName);
                                            if (appCompatTextView3 != null) {
                                                i2 = R.id.txtFundId;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) x1_2.m(inflate, R.id.txtFundId);
                                                if (appCompatTextView4 != null) {
                                                    i2 = R.id.txtIfscCode;
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) x1_2.m(inflate, R.id.txtIfscCode);
                                                    if (appCompatTextView5 != null) {
                                                        i2 = R.id.txtRequestType;
                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) x1_2.m(inflate, R.id.txtRequestType);
                                                        if (appCompatTextView6 != null) {
                                                            i2 = R.id.txtWithdrawAmt;
                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) x1_2.m(inflate, R.id.txtWithdrawAmt);
                                                            if (appCompatTextView7 != null) {
                                                                i2 = R.id.txtWithdrawDateTime;
                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) x1_2.m(inflate, R.id.txtWithdrawDateTime);
                                                                if (appCompatTextView8 != null) {
                                                                    i2 = R.id.txtWithdrawMode;
                                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) x1_2.m(inflate, R.id.txtWithdrawMode);
                                                                    if (appCompatTextView9 != null) {
                                                                        i2 = R.id.txtWithdrawStatus;
                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) x1_2.m(inflate, R.id.txtWithdrawStatus);
                                                                        if (appCompatTextView10 != null) {
                                                                            // Arguments are positional and must match the
                                                                            // AddFundBinding constructor order. The inflated
                                                                            // root must be a CardView.
                                                                            return new WalletWithdrawHistoryAdapter(new AddFundBinding((CardView) inflate, appCompatImageView, linearLayoutCompat, linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10));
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
