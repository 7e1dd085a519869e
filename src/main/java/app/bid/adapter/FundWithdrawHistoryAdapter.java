/*
 * Fills withdrawal history rows from WalletWithdrawHistoryResponse.Data items. onCreateViewHolder
 * inflates item_fund_withdraw_history, confirms every required child view exists and wraps them in
 * an ItemFundWithdrawHistoryBinding inside a WalletWithdrawHistoryAdapter holder. onBindViewHolder
 * writes the creation time, amount, transaction id, bank details and status of the item at that
 * position and wires a card tap to the click callback. Bank texts and the status icon, text and
 * color are written in every branch, so recycled rows do not keep another withdrawal's values.
 */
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

import recycler.BaseViewHolder;
import recycler.AdapterBase;

import java.util.ArrayList;

import com.dp777.live.databinding.ItemFundWithdrawHistoryBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import app.bid.callbacks.WalletWithdrawItemClickListener;
import app.auth.callbacks.ClickHandler;
import app.util2.AppUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;

public final class FundWithdrawHistoryAdapter extends AdapterBase {
    /**
     * The list handed to the constructor, kept as the same object; the count and each bind read it
     * directly by position.
     */
    public final ArrayList items;
    /**
     * Set only in the constructor, to WalletWithdrawItemClickListener.INSTANCE; no constructor
     * parameter replaces it, so every instance reports taps to that same shared listener.
     */
    public final Function1 onItemClick;

    public FundWithdrawHistoryAdapter(ArrayList arrayList) {
        WalletWithdrawItemClickListener walletWithdrawItemClickListener = WalletWithdrawItemClickListener.INSTANCE;
        KotlinHelpers.assertParamNotNull(arrayList, "items");
        this.items = arrayList;
        this.onItemClick = walletWithdrawItemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        // The holder must be the WalletWithdrawHistoryAdapter that onCreateViewHolder returns; any
        // other holder type fails this cast.
        WalletWithdrawHistoryAdapter walletWithdrawHistoryAdapter = (WalletWithdrawHistoryAdapter) holder;
        Object item = this.items.get(i);
        // The element is checked under the label get(...) before the cast; each element must be a
        // WalletWithdrawHistoryResponse.Data or the cast fails.
        KotlinHelpers.assertNotNullLabeled(item, "get(...)");
        WalletWithdrawHistoryResponse.Data data = (WalletWithdrawHistoryResponse.Data) item;
        // The row's own context resolves the status colors below, so they follow that view's
        // theme.
        Context context = walletWithdrawHistoryAdapter.itemView.getContext();
        KotlinHelpers.assertNotNullLabeled(context, "getContext(...)");
        // The callback is read from the field and checked under the label onItemClick before any
        // view is written.
        Function1 clickCallback = this.onItemClick;
        KotlinHelpers.assertParamNotNull(clickCallback, "onItemClick");

        // The time always comes from createdAt via formatDateWithMillis; unlike the deposit list
        // there is no transaction date fallback.
        walletWithdrawHistoryAdapter.binding.txtWithdrawDateTime.setText(AppUtils.formatDateWithMillis(data.getCreatedAt()));
        // The amount is shown through String.valueOf with no currency or number formatting.
        walletWithdrawHistoryAdapter.binding.txtWithdrawAmt.setText(String.valueOf(data.getAmount()));
        walletWithdrawHistoryAdapter.binding.txtFundId.setText(data.getTransactionId());
        // Bank fields are written only when a bank is present. With no bank, the four bank texts
        // are cleared. Bank name is shown as is, while account, holder name and IFSC are
        // decrypted.
        if (data.getBank() != null) {
            walletWithdrawHistoryAdapter.binding.txtAccountNumber.setText(PhoneNumberNormalizer.decrypt(data.getBank().getAccount()));
            walletWithdrawHistoryAdapter.binding.txtAccountHolderName.setText(PhoneNumberNormalizer.decrypt(data.getBank().getName()));
            walletWithdrawHistoryAdapter.binding.txtBankName.setText(data.getBank().getBankName());
            walletWithdrawHistoryAdapter.binding.txtIfscCode.setText(PhoneNumberNormalizer.decrypt(data.getBank().getIfsc()));
        } else {
            // Clearing matters because the holder may be recycled: without it a row with no bank
            // would still show the previous row's account details.
            walletWithdrawHistoryAdapter.binding.txtAccountNumber.setText("");
            walletWithdrawHistoryAdapter.binding.txtAccountHolderName.setText("");
            walletWithdrawHistoryAdapter.binding.txtBankName.setText("");
            walletWithdrawHistoryAdapter.binding.txtIfscCode.setText("");
        }
        // Status is compared against fixed strings: FAILED gets the close icon and red, SUCCESS
        // gets the tick icon and success green, and any other value gets the pending icon and
        // yellow. In every branch the text is the raw status value; only the icon and color
        // change.
        if (KotlinHelpers.areEqual(data.getStatus(), "FAILED")) {
            // setImageResource replaces whatever icon a previous bind put on imgWithdrawStatus,
            // which is why each branch makes its own call.
            walletWithdrawHistoryAdapter.binding.imgWithdrawStatus.setImageResource(R.drawable.ic_close_bid_dialog);
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.txtWithdrawStatus).setText(data.getStatus());
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.txtWithdrawStatus).setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (KotlinHelpers.areEqual(data.getStatus(), "SUCCESS")) {
            walletWithdrawHistoryAdapter.binding.imgWithdrawStatus.setImageResource(R.drawable.ic_history_tick);
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.txtWithdrawStatus).setText(data.getStatus());
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.txtWithdrawStatus).setTextColor(ContextCompat.getColor(context, R.color.success_green));
        } else {
            // Example: a status of PENDING matches neither literal and lands here, so it is shown
            // as PENDING in yellow with the pending icon.
            walletWithdrawHistoryAdapter.binding.imgWithdrawStatus.setImageResource(R.drawable.ic_pending);
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.txtWithdrawStatus).setText(data.getStatus());
            ((AppCompatTextView) walletWithdrawHistoryAdapter.binding.txtWithdrawStatus).setTextColor(ContextCompat.getColor(context, R.color.yellow));
        }
        // Each bind installs a fresh ClickHandler holding the callback and this row's data, so a
        // tap reports the withdrawal currently shown in the recycled card.
        walletWithdrawHistoryAdapter.binding.getRoot().setOnClickListener(new ClickHandler(clickCallback, 7, data));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int i) {
        KotlinHelpers.assertParamNotNull(parent, "parent");
        // attachToRoot is false so RecyclerView can attach the row itself while the parent still
        // supplies layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_withdraw_history, parent, false);
        // i2 is updated before each lookup; the first lookup that returns null ends the nesting
        // with i2 set to that view's id, and the exception after the chain reports it. Example: if
        // txtIfscCode is missing, every earlier check passes, i2 becomes R.id.txtIfscCode, and the
        // message names that resource.
        int i2 = R.id.imgWithdrawStatus;
        AppCompatImageView appCompatImageView = (AppCompatImageView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.imgWithdrawStatus);
        if (appCompatImageView != null) {
            i2 = R.id.llAccountHolderName;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.llAccountHolderName);
            if (linearLayoutCompat != null) {
                i2 = R.id.llAccountNumber;
                // llAccountNumber is only checked for presence here and not kept in a local; the
                // binding receives it later from a separate inflate.findViewById call.
                if ((LinearLayoutCompat) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.llAccountNumber) != null) {
                    i2 = R.id.llBankName;
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.llBankName);
                    if (linearLayoutCompat3 != null) {
                        i2 = R.id.llIfscCode;
                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.llIfscCode);
                        if (linearLayoutCompat4 != null) {
                            i2 = R.id.llRequestType;
                            LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.llRequestType);
                            if (linearLayoutCompat5 != null) {
                                i2 = R.id.llWithdrawMode;
                                // llWithdrawMode follows the same pattern as llAccountNumber: a
                                // presence check now, with the view fetched again through
                                // findViewById when the binding is built.
                                if ((LinearLayoutCompat) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.llWithdrawMode) != null) {
                                    i2 = R.id.txtAccountHolderName;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtAccountHolderName);
                                    if (appCompatTextView != null) {
                                        i2 = R.id.txtAccountNumber;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtAccountNumber);
                                        if (appCompatTextView2 != null) {
                                            i2 = R.id.txtBankName;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtBankName);
                                            if (appCompatTextView3 != null) {
                                                i2 = R.id.txtFundId;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtFundId);
                                                if (appCompatTextView4 != null) {
                                                    i2 = R.id.txtIfscCode;
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtIfscCode);
                                                    if (appCompatTextView5 != null) {
                                                        i2 = R.id.txtRequestType;
                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtRequestType);
                                                        if (appCompatTextView6 != null) {
                                                            i2 = R.id.txtWithdrawAmt;
                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtWithdrawAmt);
                                                            if (appCompatTextView7 != null) {
                                                                i2 = R.id.txtWithdrawDateTime;
                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtWithdrawDateTime);
                                                                if (appCompatTextView8 != null) {
                                                                    i2 = R.id.txtWithdrawMode;
                                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtWithdrawMode);
                                                                    if (appCompatTextView9 != null) {
                                                                        i2 = R.id.txtWithdrawStatus;
                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtWithdrawStatus);
                                                                        if (appCompatTextView10 != null) {
                                                                            // The root is cast to CardView, so the layout's root
                                                                            // must be one. The arguments follow a different
                                                                            // order from the lookups above; for example
                                                                            // txtFundId is looked up before txtWithdrawMode but
                                                                            // passed after it.
                                                                            return new WalletWithdrawHistoryAdapter(new ItemFundWithdrawHistoryBinding((CardView) inflate, appCompatImageView, linearLayoutCompat, appCompatTextView, inflate.findViewById(R.id.llAccountNumber), appCompatTextView2, linearLayoutCompat3, appCompatTextView3, linearLayoutCompat4, appCompatTextView5, linearLayoutCompat5, appCompatTextView6, inflate.findViewById(R.id.llWithdrawMode), appCompatTextView9, appCompatTextView4, appCompatTextView7, appCompatTextView8, appCompatTextView10));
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
        // Reached only when a lookup returned null; getResourceName converts the id in i2 to its
        // full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
