/*
 * Shows wallet passbook transactions as cards, with one item_passbook row per entry in
 * contentList. Creation checks each required child view in turn and fails by naming the first one
 * missing. Binding reads a PassbookResponse.Data.Transaction, shades alternate rows, fills the
 * balance and amount texts, colours them by credit or debit, and builds the particulars line from
 * the event. Taps go through ClickHandler to the shared PassbookItemClickHandler.
 */
package app.bid.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.response.PassbookResponse;

import app.auth.callbacks.ClickHandler;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import app.bid.callbacks.PassbookItemClickHandler;
import helpers.AndroidUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import com.dp777.live.databinding.ItemPassbookBinding;
import recycler.AdapterBase;
import recycler.BaseViewHolder;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class PassbookAdapter extends AdapterBase {

    /**
     * The list is kept by reference, and its current size is the row count.
     */
    public final ArrayList contentList;
    /**
     * This is always the PassbookItemClickHandler instance taken in the constructor.
     */
    public final Function1 onItemClick;

    /**
     * bidList and marketList only need to be non-null, because neither one is stored.
     */
    public PassbookAdapter(ArrayList contentArrayList, ArrayList bidList, ArrayList marketList) {
        PassbookItemClickHandler handler = PassbookItemClickHandler.instance;
        KotlinHelpers.assertParamNotNull(contentArrayList, "contentArrayList");
        KotlinHelpers.assertParamNotNull(bidList, "bidList");
        KotlinHelpers.assertParamNotNull(marketList, "marketList");
        this.contentList = contentArrayList;
        this.onItemClick = handler;
    }

    @Override
    public int getItemCount() {
        return this.contentList.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        KotlinHelpers.assertParamNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_passbook, parent, false);
        // missingId holds the id being looked up, so the exception names the first view not found;
        // for example, if txtPassbookDateTime is absent, the message names that resource.
        int missingId = R.id.llPassbookDataView;
        LinearLayoutCompat llPassbookDataView = (LinearLayoutCompat) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.llPassbookDataView);
        if (llPassbookDataView != null) {
            missingId = R.id.txtPassbookCurrentAmount;
            AppCompatTextView txtCurrentAmount = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtPassbookCurrentAmount);
            if (txtCurrentAmount != null) {
                missingId = R.id.txtPassbookDateTime;
                AppCompatTextView txtDateTime = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtPassbookDateTime);
                if (txtDateTime != null) {
                    missingId = R.id.txtPassbookPerticulars;
                    AppCompatTextView txtPerticulars = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtPassbookPerticulars);
                    if (txtPerticulars != null) {
                        missingId = R.id.txtPassbookPreviousAmount;
                        AppCompatTextView txtPreviousAmount = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtPassbookPreviousAmount);
                        if (txtPreviousAmount != null) {
                            missingId = R.id.txtPassbookTransAmount;
                            AppCompatTextView txtTransAmount = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtPassbookTransAmount);
                            if (txtTransAmount != null) {
                                missingId = R.id.txtPassbookTransAmountDummy;
                                AppCompatTextView txtTransAmountDummy = (AppCompatTextView) PhoneNumberNormalizer.findViewOrNull(inflate, R.id.txtPassbookTransAmountDummy);
                                if (txtTransAmountDummy != null) {
                                    // This is reached only when all seven child views exist, and
                                    // the root must be a CardView.
                                    return new BankItemViewHolder(new ItemPassbookBinding((CardView) inflate, llPassbookDataView, txtCurrentAmount, txtDateTime, txtPerticulars, txtPreviousAmount, txtTransAmount, txtTransAmountDummy));
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BankItemViewHolder bankItemViewHolder = (BankItemViewHolder) holder;
        Object obj = this.contentList.get(position);
        // Entries must be PassbookResponse.Data.Transaction objects, otherwise the cast below throws
        // ClassCastException.
        KotlinHelpers.assertNotNullLabeled(obj, "get(...)");
        PassbookResponse.Data.Transaction entry = (PassbookResponse.Data.Transaction) obj;
        // The row's context supplies the green and red text colours further down.
        Context context = bankItemViewHolder.itemView.getContext();
        KotlinHelpers.assertNotNullLabeled(context, "getContext(...)");
        Function1 clickCallback = this.onItemClick;
        KotlinHelpers.assertParamNotNull(clickCallback, "onItemClick");
        ItemPassbookBinding itemPassbookBinding = bankItemViewHolder.binding;
        // alternate row background colours
        if (position % 2 == 0) {
            // Even positions (0, 2, 4 and so on) get the tinted colour and odd positions get
            // white. Both branches set a colour, so a recycled row never keeps the previous shade.
            itemPassbookBinding.llPassbookDataView.setBackgroundColor(Color.parseColor("#0f4169E1"));
        } else {
            itemPassbookBinding.llPassbookDataView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The date is only set when bid details are present; otherwise it is cleared.
        if (entry.getBids() != null) {
            // Bid details are present on this path, so the bid's creation time is formatted
            // without milliseconds.
            TextView dateTimeView = itemPassbookBinding.txtPassbookDateTime;
            Dialog dialog = AppUtils.loaderDialog;
            dateTimeView.setText(AppUtils.formatDateNoMillis(entry.getBids().getCreatedAt()));
        } else {
            // The date is cleared so a recycled row does not show the date of an earlier entry.
            itemPassbookBinding.txtPassbookDateTime.setText("");
        }
        // The previous balance is appended to the rupee sign as it stands, while the amount and
        // the current balance go through AndroidUtils.formatAmount.
        itemPassbookBinding.txtPassbookPreviousAmount.setText("₹" + entry.getPreviousWalletBalance());
        String formatAmount = AndroidUtils.formatAmount("₹", entry.getAmount());
        TextView transAmountView = itemPassbookBinding.txtPassbookTransAmount;
        transAmountView.setText(formatAmount);
        String formatAmount2 = AndroidUtils.formatAmount("₹", entry.getCurrentWalletBalance());
        itemPassbookBinding.txtPassbookCurrentAmount.setText(formatAmount2);
        // A tap anywhere on the card hands the callback, the code 10 and this transaction to
        // ClickHandler.
        itemPassbookBinding.getRoot().setOnClickListener(new ClickHandler(clickCallback, 10, entry));
        String type = entry.getType();
        // The type sets the colours. CREDIT paints both amount views green; DEBIT paints them red
        // and rewrites the amount text; any other type leaves the colours as they were.
        boolean areEqual = KotlinHelpers.areEqual(type, "CREDIT");
        TextView dummyAmountView = itemPassbookBinding.txtPassbookTransAmountDummy;
        if (areEqual) {
            dummyAmountView.setTextColor(ContextCompat.getColor(context, R.color.success_green));
            transAmountView.setTextColor(ContextCompat.getColor(context, R.color.success_green));
        } else if (KotlinHelpers.areEqual(type, "DEBIT")) {
            dummyAmountView.setTextColor(ContextCompat.getColor(context, R.color.red));
            // For DEBIT, the formatted text is replaced by the rupee sign plus the raw amount, so
            // an amount of 500 shows as ₹500.
            transAmountView.setText("₹" + entry.getAmount());
            transAmountView.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        String event = entry.getEvent();
        TextView perticularsView = itemPassbookBinding.txtPassbookPerticulars;
        // The event must be non-null or hashCode throws. The hash picks a case and equals confirms
        // it, and any other event returns with the particulars text left as it was.
        switch (event.hashCode()) {
            case -1060509894:
                if (event.equals("WALLET_TO_BANK")) {
                    // For example, amount 200 and transaction id T1 give the text Fund Withdrawn
                    // (200) - T1, followed by a single space.
                    int amount = entry.getAmount();
                    String transactionId = entry.getTransactionId();
                    StringBuilder builder = new StringBuilder("Fund Withdrawn (");
                    builder.append(amount);
                    builder.append(") - ");
                    builder.append(transactionId);
                    builder.append(" ");
                    perticularsView.setText(builder.toString());
                    return;
                }
                return;
            case 142865887:
                if (event.equals("BID_PLACED")) {
                    // BID_PLACED requires getBids and its markets to be non-null, and the text
                    // reads Bid ( market : game type : session ) : digit.
                    String name = entry.getBids().getMarkets().getName();
                    String marketGameType = entry.getBids().getMarketGameType();
                    String gameSession = entry.getBids().getGameSession();
                    String bidDigit = entry.getBids().getBidDigit();
                    perticularsView.setText(AndroidUtils.builderOf("Bid ( ", name, " : ", marketGameType, " : ").append(gameSession).append(" ) : ")
                            .append(bidDigit).toString());
                    return;
                }
                return;
            case 1466099706:
                if (event.equals("BANK_TO_WALLET")) {
                    int amount = entry.getAmount();
                    String transactionId = entry.getTransactionId();
                    // The text has the same shape as the withdrawal line, so amount 200 and id T1
                    // give Fund Added (200) - T1, with no trailing space.
                    StringBuilder builder = new StringBuilder("Fund Added (");
                    builder.append(amount);
                    builder.append(") - ");
                    builder.append(transactionId);
                    perticularsView.setText(builder.toString());
                    return;
                }
                return;
            default:
                return;
        }
    }

}
