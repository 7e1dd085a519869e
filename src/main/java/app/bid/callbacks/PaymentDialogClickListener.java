/*
 * Handles the buttons of a payment result dialog shown over AddFundFragment, with the action code
 * fixed at construction choosing the branch. Codes 0 and 1 log the click, read the amount field
 * again and report it through startPaymentRequest with the status FAILED, then dismiss the dialog.
 * Any other code logs a success click, clears the fragment's isPaymentSuccessful flag and
 * dismisses. The dialog is dismissed only after the report call returns, so an exception while
 * parsing the amount leaves the dialog open.
 */
package app.bid.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dp777.live.R;
import com.example.bidmanagement.fragments.AddFundFragment;

import com.dp777.live.databinding.AddFundBinding;
import app.intrinsics.KotlinHelpers;
import strings.StringUtils;
import app.util2.AppUtils;

public final class PaymentDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public final AddFundFragment fragment;

    public PaymentDialogClickListener(AddFundFragment fragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        AddFundFragment fragment = this.fragment;
        // Codes 0 and 1 differ only in the text they log; every other value takes the success
        // branch.
        switch (this.action) {
            case 0:
                boolean inProgress = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                KotlinHelpers.assertParamNotNull(dialog, "$dialog");
                Dialog dialog2 = AppUtils.loaderDialog;
                AppUtils.logButtonClick("AddFundFragment", "Payment cancelled by user." + fragment.getResources().getString(R.string.ok));
                AddFundBinding addFundBinding = fragment.binding;
                if (addFundBinding != null) {
                    String amountText = StringUtils.trimText(String.valueOf(((AppCompatEditText) addFundBinding.edtWalletDepositAmt).getText())).toString();
                    // Integer.parseInt accepts only whole numbers up to 2147483647, so non-numeric
                    // or larger text throws before startPaymentRequest or dismiss runs.
                    fragment.startPaymentRequest(Integer.parseInt(amountText), "FAILED");
                    dialog.dismiss();
                    return;
                }
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            case 1:
                boolean inProgress2 = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                KotlinHelpers.assertParamNotNull(dialog, "$dialog");
                Dialog dialog3 = AppUtils.loaderDialog;
                AppUtils.logButtonClick("AddFundFragment", fragment.getString(R.string.transaction_failed_please_try_again) + fragment.getResources().getString(R.string.my_bids));
                AddFundBinding addFundBinding2 = fragment.binding;
                if (addFundBinding2 != null) {
                    String amountText2 = StringUtils.trimText(String.valueOf(((AppCompatEditText) addFundBinding2.edtWalletDepositAmt).getText())).toString();
                    fragment.startPaymentRequest(Integer.parseInt(amountText2), "FAILED");
                    dialog.dismiss();
                    return;
                }
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            default:
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                KotlinHelpers.assertParamNotNull(dialog, "$dialog");
                Dialog dialog4 = AppUtils.loaderDialog;
                AppUtils.logButtonClick("AddFundFragment", fragment.getString(R.string.fund_deposit_successfully) + fragment.getResources().getString(R.string.ok));
                // The flag is cleared before the dismiss, so it already reads false by the time
                // the dialog goes away.
                fragment.isPaymentSuccessful = false;
                dialog.dismiss();
                return;
        }
    }
}
