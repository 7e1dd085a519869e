/*
 * Shows a list of bank accounts as RecyclerView rows. onCreateViewHolder inflates
 * item_bank_details, checks that each required child view exists, and wraps them in an
 * ItemBankDetailsBinding held by a BankDetailsViewHolder. onBindViewHolder then fills that binding
 * from the account at the row's position. The banks list is stored as passed rather than copied,
 * so the row count and the bound data follow whatever it holds at the time. Row taps go to an
 * app.auth.callbacks.ClickHandler built from the stored handler, code 2 and the row's data.
 */
package app.bid.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.response.WithdrawActiveBankResponse;

import recycler.BaseViewHolder;
import recycler.AdapterBase;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import app.bid.callbacks.BankAccountSelectHandler;

import app.intrinsics.PhoneNumberNormalizer;

import com.dp777.live.databinding.ItemBankDetailsBinding;

import app.auth.callbacks.ClickHandler;

public final class BankAdapter extends AdapterBase {

    /**
     * The BankAccountSelectHandler from the constructor, typed as Function1 so it can be handed to
     * ClickHandler on every bind.
     */
    public final Function1 clickListener;
    /**
     * Raw list whose elements are cast to WithdrawActiveBankResponse.Data when a row is bound.
     */
    public final ArrayList banks;

    public BankAdapter(ArrayList<WithdrawActiveBankResponse.Data> banks, BankAccountSelectHandler handler) {
        this.banks = banks;
        this.clickListener = handler;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return banks.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only ever returns a BankDetailsViewHolder.
        BankDetailsViewHolder holder = (BankDetailsViewHolder) viewHolder;
        WithdrawActiveBankResponse.Data temp = (WithdrawActiveBankResponse.Data) banks.get(position);

        ItemBankDetailsBinding binding = holder.binding;

        // The holder name, account number and IFSC pass through PhoneNumberNormalizer.decrypt
        // before display, while the bank name is shown as received.
        binding.txtAccountHolderName.setText(PhoneNumberNormalizer.decrypt(temp.getName()));
        binding.txtBankName.setText(temp.getBankName());
        binding.txtAccountNumber.setText(PhoneNumberNormalizer.decrypt(temp.getAccount()));
        // The IFSC is optional; only a non-null value goes through decrypt, and a null one skips
        // the setter entirely.
        if(temp.getIfsc() != null){
            binding.txtIfscCode.setText(PhoneNumberNormalizer.decrypt(temp.getIfsc()));
        }
        // The verification label appears only for active accounts; GONE also removes its space
        // from the layout.
        binding.txtAccountVerificationStatus.setVisibility(temp.isActive() ? View.VISIBLE : View.GONE);

        // A new listener is made on each bind so that the click carries this row's data object
        // along with code 2.
        binding.getRoot().setOnClickListener(
                new ClickHandler(clickListener, 2, temp)
        );
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_details, parent, false);
        // missingId is updated before each lookup, so the exception below names the first view
        // that was not found.
        int missingId = R.id.bankcardView;
        // The lookups run in a fixed order, from bankcardView to txtIfscCode, and the first null
        // result stops the chain.
        CardView bankcardView = (CardView) PhoneNumberNormalizer.findChildViewById(view, R.id.bankcardView);
        if (bankcardView != null) {
            missingId = R.id.btnChangeBank;
            AppCompatTextView btnChangeBank = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.btnChangeBank);
            if (btnChangeBank != null) {
                missingId = R.id.txtAccountHolderName;
                AppCompatTextView txtAccountHolderName = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtAccountHolderName);
                if (txtAccountHolderName != null) {
                    missingId = R.id.txtAccountNumber;
                    AppCompatTextView txtAccountNumber = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtAccountNumber);
                    if (txtAccountNumber != null) {
                        missingId = R.id.txtAccountVerificationStatus;
                        AppCompatTextView txtAccountVerificationStatus = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtAccountVerificationStatus);
                        if (txtAccountVerificationStatus != null) {
                            missingId = R.id.txtBankName;
                            AppCompatTextView txtBankName = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtBankName);
                            if (txtBankName != null) {
                                missingId = R.id.txtIfscCode;
                                AppCompatTextView txtIfscCode = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtIfscCode);
                                if (txtIfscCode != null) {
                                    // The inflated root is cast to LinearLayoutCompat, so the
                                    // layout's root element must be that type.
                                    ItemBankDetailsBinding itemView = new ItemBankDetailsBinding((LinearLayoutCompat) view, bankcardView, btnChangeBank,
                                            txtAccountHolderName, txtAccountNumber, txtAccountVerificationStatus, txtBankName, txtIfscCode);
                                    return new BankDetailsViewHolder(itemView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null; getResourceName turns the
        // numeric id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing here instead of returning null makes a layout that lacks a required view fail
        // as soon as a row is created.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
