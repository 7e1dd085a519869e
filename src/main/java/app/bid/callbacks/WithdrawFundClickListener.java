/*
 * Handles clicks on the withdraw screen, picking behaviour from the clickType fixed at
 * construction. 0 and 1 both open a WhatsApp chat when enabled, or otherwise the support screen;
 * any other value submits a withdrawal. The withdrawal path checks the amount field in order:
 * non-empty, positive, withdrawals enabled, at least the configured minimum, then network
 * available. It shows a toast for the first check that fails. When all pass, it builds a
 * WalletWithdrawRequest from the amount and launches WithdrawFundContinuation through the view
 * model with the hosting activity.
 */
package app.bid.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.coroutines.WithdrawFundContinuation;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import kotlin.coroutines.Continuation;
import strings.StringUtils;
import app.util2.AppUtils;
import com.dp777.live.databinding.FragmentWithdrawFundBinding;

import com.dp777.live.R;
import com.example.bidmanagement.api.request.WalletWithdrawRequest;
import com.example.bidmanagement.fragments.WithdrawFundFragment;
import com.example.bidmanagement.viewmodel.WithdrawFundViewModel;

import crashreport.ToastUtils;

public final class WithdrawFundClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 lead to the WhatsApp path, and every other value
     * leads to the withdrawal path.
     */
    public final int clickType;
    public final WithdrawFundFragment withdrawFundFragment;

    public WithdrawFundClickListener(WithdrawFundFragment withdrawFundFragment, int clickType) {
        this.clickType = clickType;
        this.withdrawFundFragment = withdrawFundFragment;
    }

    @Override
    public final void onClick(View view) {
        String message;
        switch (clickType) {
            case 0: {
                int DEFAULT_INDEX = WithdrawFundFragment.DEFAULT_INDEX;
                WithdrawFundFragment fragment = withdrawFundFragment;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                // The log tag is a fixed class-name string rather than a field of the fragment.
                AppUtils.logButtonClick("WithdrawFundFragment", "Whatsapp");
                // Equality with "1" means null or any other flag value leads to the support
                // screen.
                if (KotlinHelpers.areEqual(AppUtils.whatsappEnabled, "1")) {
                    WithdrawFundViewModel withdrawFundViewModel = fragment.viewModel;
                    if (withdrawFundViewModel != null) {
                        Context context = fragment.requireContext();
                        FragmentWithdrawFundBinding currentTab = fragment.binding;
                        if (currentTab != null) {
                            // viewModel and binding must both be set. The view model receives the
                            // trimmed text of txtWhatsappNumber, and opening the chat is left to
                            // openWhatsApp.
                            withdrawFundViewModel.openWhatsApp(context, StringUtils.trim(((AppCompatTextView) currentTab.txtWhatsappNumber).getText().toString()).toString());
                        } else {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                } else {
                    // navigate is called directly, with no arguments Bundle and no check of the
                    // current destination.
                    FragmentUiUtils.findNavController(fragment).navigate(R.id.action_withdrawFundFragment_to_supportFragment, null, null);
                }
                break;
            }
            case 1: {
                int DEFAULT_INDEX2 = WithdrawFundFragment.DEFAULT_INDEX;
                WithdrawFundFragment fragment2 = withdrawFundFragment;
                KotlinHelpers.assertParamNotNull(fragment2, "this$0");
                // Same steps as case 0, with the same log label, flag and number field.
                AppUtils.logButtonClick("WithdrawFundFragment", "Whatsapp");
                if (KotlinHelpers.areEqual(AppUtils.whatsappEnabled, "1")) {
                    WithdrawFundViewModel withdrawFundViewModel2 = fragment2.viewModel;
                    if (withdrawFundViewModel2 != null) {
                        Context context2 = fragment2.requireContext();
                        FragmentWithdrawFundBinding currentTab2 = fragment2.binding;
                        if (currentTab2 != null) {
                            withdrawFundViewModel2.openWhatsApp(context2, StringUtils.trim(((AppCompatTextView) currentTab2.txtWhatsappNumber).getText().toString()).toString());
                        } else {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                } else {
                    FragmentUiUtils.findNavController(fragment2).navigate(R.id.action_withdrawFundFragment_to_supportFragment, null, null);
                }
                break;
            }
            default: {
                int DEFAULT_INDEX3 = WithdrawFundFragment.DEFAULT_INDEX;
                WithdrawFundFragment fragment3 = withdrawFundFragment;
                KotlinHelpers.assertParamNotNull(fragment3, "this$0");
                Dialog loaderDialog = AppUtils.loaderDialog;
                // The log label is the localized withdraw string.
                String withdraw2 = fragment3.getResources().getString(R.string.withdraw);
                KotlinHelpers.assertNotNullLabeled(withdraw2, "getString(...)");
                AppUtils.logButtonClick("WithdrawFundFragment", withdraw2);
                FragmentWithdrawFundBinding currentTab3 = fragment3.binding;
                if (currentTab3 != null) {
                    // The length test uses the untrimmed text, so an empty field gives the "Please
                    // enter amount." toast without any parsing.
                    if (String.valueOf(((AppCompatEditText) currentTab3.edtWalletWithdrawAmt).getText()).length() > 0) {
                        currentTab3 = fragment3.binding;
                        if (currentTab3 != null) {
                            // The trimmed text is parsed as a long. Input that is not a whole
                            // number, such as "12.5", or only spaces (which pass the length test
                            // but trim to empty), makes parseLong throw NumberFormatException,
                            // which is not caught here. Zero or negative amounts get the
                            // greater-than-0 toast.
                            if (Long.parseLong(StringUtils.trim(String.valueOf(((AppCompatEditText) currentTab3.edtWalletWithdrawAmt).getText())).toString()) > 0L) {
                                // The enabled flag is checked only after the amount is known to be
                                // positive, so a blank or zero amount reports its own message
                                // first.
                                if (KotlinHelpers.areEqual(AppUtils.withdrawEnabled, "1")) {
                                    currentTab3 = fragment3.binding;
                                    // Comparing against the minimum minus one makes the test
                                    // amount >= minimum. With minWithdrawAmount "500", 500 > 499
                                    // passes and 499 fails. minWithdrawAmount itself must parse as
                                    // a long.
                                    if (currentTab3 != null) {
                                        // The amount must reach the configured minimum
                                        if (Long.parseLong(StringUtils.trim(String.valueOf(((AppCompatEditText) currentTab3.edtWalletWithdrawAmt).getText())).toString())
                                                > Long.parseLong(AppUtils.minWithdrawAmount) - 1L) {
                                            // Connectivity is checked only after every amount rule
                                            // passes. When offline, ToastUtils shows a message and
                                            // no request is sent.
                                            if (AppUtils.isNetworkAvailable(fragment3.requireContext())) {
                                                WithdrawFundViewModel withdrawFundViewModel3 = fragment3.viewModel;
                                                if (withdrawFundViewModel3 != null) {
                                                    FragmentActivity activity = fragment3.requireActivity();
                                                    FragmentWithdrawFundBinding currentTab4 = fragment3.binding;
                                                    if (currentTab4 != null) {
                                                        // Parsing and reprinting drops leading zeros and a
                                                        // plus sign, so "007" becomes "7" before normalize
                                                        // is applied.
                                                        String amount = PhoneNumberNormalizer.normalize(String.valueOf(Long.parseLong(
                                                                StringUtils.trim(String.valueOf(((AppCompatEditText) currentTab4.edtWalletWithdrawAmt).getText())).toString())));
                                                        KotlinHelpers.assertNotNull(amount);
                                                        WalletWithdrawRequest request = new WalletWithdrawRequest(amount);
                                                        // The early return after launching skips the shared
                                                        // failure toast at the end.
                                                        withdrawFundViewModel3.launch(new WithdrawFundContinuation(withdrawFundViewModel3, request, activity, (Continuation) null));
                                                        return;
                                                    } else {
                                                        KotlinHelpers.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    KotlinHelpers.throwUninitialized("viewModel");
                                                    throw null;
                                                }
                                            } else {
                                                ToastUtils.show(fragment3.requireContext(),
                                                        "Internet is not connected. Please check your connection and try again.");
                                                return;
                                            }
                                        } else {
                                            // The message appends the raw minWithdrawAmount string
                                            // after the rupee sign, for example "500" gives
                                            // "Minimum withdraw limit is ₹500".
                                            message = "Minimum withdraw limit is ₹".concat(AppUtils.minWithdrawAmount);
                                        }
                                    } else {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    message = "Wallet withdraw is not active!!";
                                }
                            } else {
                                message = "Amount should be greater then 0.";
                            }
                        } else {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        message = "Please enter amount.";
                    }
                } else {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                // Every failed amount or flag check sets message and falls through to this single
                // toast; the submit and offline paths have already returned.
                FragmentUiUtils.showToast(message);
                break;
            }
        }
    }
}
