/*
 * Renders bank-detail change records as cards. onCreateViewHolder inflates
 * item_bank_changes_history and checks each required child view in turn; if one is absent, it
 * fails with that view's resource name. onBindViewHolder fills a card from a
 * BankChangesHistoryResponse.Data entry and sends taps through ClickHandler to the shared
 * BankHistoryItemClickHandler. The histories list is kept by reference, so the caller owns it and
 * must notify the adapter after changing it.
 */
package app.bid.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.response.BankChangesHistoryResponse;

import app.auth.callbacks.ClickHandler;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import app.bid.callbacks.BankHistoryItemClickHandler;
import com.dp777.live.databinding.ItemBankChangesHistoryBinding;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import recycler.AdapterBase;
import recycler.BaseViewHolder;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class BankChangesHistoryAdapter extends AdapterBase {

    /**
     * This is an untyped list, and every entry must be a BankChangesHistoryResponse.Data because
     * binding casts each one.
     */
    public final ArrayList histories;
    /**
     * This is always the BankHistoryItemClickHandler singleton, because the constructor offers no
     * way to pass in another callback.
     */
    public final Function1 onItemClick;

    public BankChangesHistoryAdapter(ArrayList histories) {
        BankHistoryItemClickHandler handler = BankHistoryItemClickHandler.INSTANCE;
        // A null list is rejected at construction and reported under the label items.
        KotlinHelpers.assertParamNotNull(histories, "items");
        this.histories = histories;
        this.onItemClick = handler;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        KotlinHelpers.assertParamNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_changes_history, parent, false);
        // missingId always holds the id currently being looked up, so a failed lookup ends the
        // chain and the exception below names that view. For example, if llBankName is absent, the
        // two earlier lookups succeed, the chain stops at llBankName, and the message names its
        // resource.
        int missingId = R.id.llAccountHolderName;
        LinearLayoutCompat llAccountHolderName = (LinearLayoutCompat) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.llAccountHolderName);
        if (llAccountHolderName != null) {
            missingId = R.id.llAccountNumber;
            LinearLayoutCompat llAccountNumber = (LinearLayoutCompat) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.llAccountNumber);
            if (llAccountNumber != null) {
                missingId = R.id.llBankName;
                LinearLayoutCompat llBankName = (LinearLayoutCompat) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.llBankName);
                if (llBankName != null) {
                    missingId = R.id.llIfscCode;
                    LinearLayoutCompat llIfscCode = (LinearLayoutCompat) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.llIfscCode);
                    if (llIfscCode != null) {
                        missingId = R.id.txtAccountHolderName;
                        AppCompatTextView txtAccountHolderName = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtAccountHolderName);
                        if (txtAccountHolderName != null) {
                            missingId = R.id.txtAccountNumber;
                            AppCompatTextView txtAccountNumber = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtAccountNumber);
                            if (txtAccountNumber != null) {
                                missingId = R.id.txtBankName;
                                AppCompatTextView txtBankName = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtBankName);
                                if (txtBankName != null) {
                                    missingId = R.id.txtDepositDateTime;
                                    AppCompatTextView txtDepositDateTime = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtDepositDateTime);
                                    if (txtDepositDateTime != null) {
                                        missingId = R.id.txtDepositStatus;
                                        AppCompatTextView txtDepositStatus = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtDepositStatus);
                                        if (txtDepositStatus != null) {
                                            missingId = R.id.txtIfscCode;
                                            AppCompatTextView txtIfscCode = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtIfscCode);
                                            if (txtIfscCode != null) {
                                                // This is reached only when all ten child views were
                                                // found, and the inflated root must be a CardView or
                                                // the cast throws.
                                                return new BankHistoryViewHolder(new ItemBankChangesHistoryBinding((CardView) inflate, llAccountHolderName, txtAccountHolderName, llAccountNumber, txtAccountNumber, llBankName, txtBankName, llIfscCode, txtIfscCode, txtDepositDateTime, txtDepositStatus));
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
        // This is reached only when some lookup returned null, and missingId then names the first
        // view that was not found.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BankHistoryViewHolder bankHistoryViewHolder = (BankHistoryViewHolder) holder;
        Object obj = this.histories.get(position);
        KotlinHelpers.assertNotNullLabeled(obj, "get(...)");
        // The cast throws ClassCastException if histories holds any type other than
        // BankChangesHistoryResponse.Data.
        BankChangesHistoryResponse.Data data = (BankChangesHistoryResponse.Data) obj;
        Function1 clickCallback = this.onItemClick;
        // The row view's context supplies the drawable, string and colours used for the status
        // below.
        Context context = bankHistoryViewHolder.itemView.getContext();
        KotlinHelpers.assertNotNullLabeled(context, "getContext(...)");
        KotlinHelpers.assertParamNotNull(clickCallback, "onItemClick");
        TextView dateTimeView = (AppCompatTextView) bankHistoryViewHolder.binding.txtDepositDateTime;
        Dialog dialog = AppUtils.loaderDialog;
        // The creation time goes through formatDateWithMillis. Account number, holder name and
        // IFSC are passed through PhoneNumberNormalizer.decrypt before display, while the bank
        // name is shown exactly as received.
        dateTimeView.setText(AppUtils.formatDateWithMillis(data.getCreatedAt()));
        ((AppCompatTextView) bankHistoryViewHolder.binding.txtAccountNumber).setText(PhoneNumberNormalizer.decrypt(data.getAccount()));
        ((AppCompatTextView) bankHistoryViewHolder.binding.txtAccountHolderName).setText(PhoneNumberNormalizer.decrypt(data.getName()));
        ((AppCompatTextView) bankHistoryViewHolder.binding.txtBankName).setText(data.getBankName());
        ((AppCompatTextView) bankHistoryViewHolder.binding.txtIfscCode).setText(PhoneNumberNormalizer.decrypt(data.getIfsc()));
        // Active records show the verified status; inactive records clear the status icon and text.
        if (data.getActive()) {
            // The start-relative drawable places the tick before the text in both left-to-right
            // and right-to-left layouts, and the inactive branch sets every drawable slot to null
            // so a recycled card loses the tick.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_history_tick);
            ((AppCompatTextView) bankHistoryViewHolder.binding.txtDepositStatus).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            ((AppCompatTextView) bankHistoryViewHolder.binding.txtDepositStatus).setText(context.getResources().getString(R.string.verified_bank_details));
            ((AppCompatTextView) bankHistoryViewHolder.binding.txtDepositStatus).setTextColor(ContextCompat.getColor(context, R.color.success_green));
        } else {
            ((AppCompatTextView) bankHistoryViewHolder.binding.txtDepositStatus).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            ((AppCompatTextView) bankHistoryViewHolder.binding.txtDepositStatus).setText("");
        }
        // Both view-type branches attach the same listener to the card root: a ClickHandler that
        // carries the callback, the code 4 and this row's data. The whole card is therefore
        // tappable.
        ItemBankChangesHistoryBinding fragmentHomeBinding = bankHistoryViewHolder.binding;
        switch (bankHistoryViewHolder.getItemViewType()) {
            case 0:
                // Setting a new listener replaces the one a recycled card had, so a tap always
                // reports the data bound most recently.
                fragmentHomeBinding.getRoot().setOnClickListener(new ClickHandler(clickCallback, 4, data));
                break;
            default:
                fragmentHomeBinding.getRoot().setOnClickListener(new ClickHandler(clickCallback, 4, data));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list as it is now, so changes made to histories elsewhere appear
        // only after a notify call.
        return this.histories.size();
    }
}
