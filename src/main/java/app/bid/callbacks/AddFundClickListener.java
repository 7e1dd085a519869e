/*
 * Handles the taps on the add-fund screen of AddFundFragment, with one listener instance per
 * control and the integer action code given at construction choosing the branch. Codes 0 and 1 set
 * a static flag on AddFundFragment and then navigate away through the fragment's NavController.
 * Codes 2 to 6 fill the deposit amount field from a preset string resource and mark the matching
 * preset button as the only selected one. Any other code validates the typed amount and, if it
 * passes, hands a WalletDepositRequest to the fragment's AddFundViewModel. Every branch reads the
 * fragment's binding, and a null binding always ends the click in an exception after
 * KotlinHelpers.throwUninitialized.
 */
package app.bid.callbacks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.dp777.live.R;
import com.example.bidmanagement.api.request.WalletDepositRequest;
import com.example.bidmanagement.fragments.AddFundFragment;
import com.example.bidmanagement.viewmodel.AddFundViewModel;

import com.dp777.live.databinding.AddFundBinding;
import app.coroutines.AddFundDepositAction;
import crashreport.ToastUtils;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import strings.StringUtils;
import app.util2.AppUtils;

/**
 * The action field alone decides which branch onClick runs, so one class serves the navigation,
 * preset and submit controls alike.
 */
public final class AddFundClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click: 0 and 1 navigate, 2 to 6 pick a preset amount, and any
     * other value submits the deposit. It is final, so a listener keeps the behaviour it was built
     * with.
     */
    public final int action;

    /**
     * Screen whose binding, view model, resources and navigation controller the branches use; it
     * is read at click time, so the binding state at that moment decides the outcome.
     */
    public final AddFundFragment fragment;

    public AddFundClickListener(AddFundFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AddFundFragment fragment = this.fragment;
        // Each case either returns or throws, so no case falls through into the next one.
        switch (this.action) {
            case 0:
                boolean inProgress = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                // The static pending-transaction flag is set before the navigation check, so it
                // stays set even when the navigation below is skipped.
                AddFundFragment.isTransactionPending = true;
                NavController navController = FragmentUiUtils.findNavController(fragment);
                // Empty argument bundle: the target screen receives no extras from this click.
                Bundle bundle = new Bundle();
                KotlinHelpers.assertParamNotNull(navController, "<this>");
                // Navigation runs only when a current destination exists and defines the withdraw
                // action; otherwise the click changes nothing but the flag. The guard avoids the
                // IllegalArgumentException that NavController.navigate throws for an action the
                // current destination does not know.
                NavDestination entry = navController.getCurrentDestination();
                if (entry != null && entry.getAction(R.id.action_addFundFragment_to_withdrawFundFragment) != null) {
                    navController.navigate(R.id.action_addFundFragment_to_withdrawFundFragment, bundle, null);
                    return;
                }
                return;
            case 1:
                boolean inProgress2 = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                // Unlike case 0, this branch sets isPaymentInProgress rather than
                // isTransactionPending, again before the guarded navigation.
                AddFundFragment.isPaymentInProgress = true;
                NavController navController2 = FragmentUiUtils.findNavController(fragment);
                Bundle bundle2 = new Bundle();
                KotlinHelpers.assertParamNotNull(navController2, "<this>");
                NavDestination entry2 = navController2.getCurrentDestination();
                // Same guard as case 0, here for the passbook action: without that action on the
                // current destination the navigate call is skipped.
                if (entry2 != null && entry2.getAction(R.id.action_addFundFragment_to_passBookFragment) != null) {
                    navController2.navigate(R.id.action_addFundFragment_to_passBookFragment, bundle2, null);
                    return;
                }
                return;
            // Cases 2 to 6 share one sequence: write the preset text, focus the field, move the
            // cursor to the end, then repaint all five preset buttons so exactly one uses
            // btn_selected.
            case 2:
                boolean inProgress3 = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                // The binding is re-read and null-checked before each step; a null at any point
                // reaches throwUninitialized and the throw that follows, so a click after the
                // binding is cleared fails with an exception instead of doing nothing.
                AddFundBinding addFundBinding = fragment.binding;
                if (addFundBinding != null) {
                    ((AppCompatEditText) addFundBinding.edtWalletDepositAmt).setText(fragment.getString(R.string._100));
                    // Focus is requested only after setText, so the field that takes focus already
                    // holds the preset value.
                    AddFundBinding addFundBinding2 = fragment.binding;
                    if (addFundBinding2 != null) {
                        ((AppCompatEditText) addFundBinding2.edtWalletDepositAmt).requestFocus();
                        AddFundBinding addFundBinding3 = fragment.binding;
                        if (addFundBinding3 != null) {
                            AppCompatEditText appCompatEditText = (AppCompatEditText) addFundBinding3.edtWalletDepositAmt;
                            // The cursor goes after the last character of the new text: for a
                            // preset text of length 3 the selection index is 3, which leaves the
                            // caret ready for further typing.
                            appCompatEditText.setSelection(String.valueOf(appCompatEditText.getText()).length());
                            AddFundBinding addFundBinding4 = fragment.binding;
                            if (addFundBinding4 != null) {
                                // All five buttons are set explicitly instead of toggling one, so
                                // the end state does not depend on which preset was chosen before.
                                addFundBinding4.btn100.setBackgroundResource(R.drawable.btn_selected);
                                AddFundBinding addFundBinding5 = fragment.binding;
                                if (addFundBinding5 != null) {
                                    addFundBinding5.btn200.setBackgroundResource(R.drawable.btn_unselected);
                                    AddFundBinding addFundBinding6 = fragment.binding;
                                    if (addFundBinding6 != null) {
                                        addFundBinding6.btn300.setBackgroundResource(R.drawable.btn_unselected);
                                        AddFundBinding addFundBinding7 = fragment.binding;
                                        if (addFundBinding7 != null) {
                                            addFundBinding7.btn500.setBackgroundResource(R.drawable.btn_unselected);
                                            AddFundBinding addFundBinding8 = fragment.binding;
                                            if (addFundBinding8 != null) {
                                                addFundBinding8.btn1000.setBackgroundResource(R.drawable.btn_unselected);
                                                return;
                                            } else {
                                                KotlinHelpers.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
            // Same sequence as case 2, with the R.string._200 text and btn200 as the selected
            // button.
            case 3:
                boolean inProgress4 = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                AddFundBinding addFundBinding9 = fragment.binding;
                if (addFundBinding9 != null) {
                    ((AppCompatEditText) addFundBinding9.edtWalletDepositAmt).setText(fragment.getString(R.string._200));
                    AddFundBinding addFundBinding10 = fragment.binding;
                    if (addFundBinding10 != null) {
                        ((AppCompatEditText) addFundBinding10.edtWalletDepositAmt).requestFocus();
                        AddFundBinding addFundBinding11 = fragment.binding;
                        if (addFundBinding11 != null) {
                            AppCompatEditText appCompatEditText2 = (AppCompatEditText) addFundBinding11.edtWalletDepositAmt;
                            // Selection index equals the length of the text just set, placing the
                            // caret at the end.
                            appCompatEditText2.setSelection(String.valueOf(appCompatEditText2.getText()).length());
                            AddFundBinding addFundBinding12 = fragment.binding;
                            if (addFundBinding12 != null) {
                                addFundBinding12.btn100.setBackgroundResource(R.drawable.btn_unselected);
                                AddFundBinding addFundBinding13 = fragment.binding;
                                if (addFundBinding13 != null) {
                                    // Only btn200 receives btn_selected here; the four other calls
                                    // clear whatever selection an earlier tap left.
                                    addFundBinding13.btn200.setBackgroundResource(R.drawable.btn_selected);
                                    AddFundBinding addFundBinding14 = fragment.binding;
                                    if (addFundBinding14 != null) {
                                        addFundBinding14.btn300.setBackgroundResource(R.drawable.btn_unselected);
                                        AddFundBinding addFundBinding15 = fragment.binding;
                                        if (addFundBinding15 != null) {
                                            addFundBinding15.btn500.setBackgroundResource(R.drawable.btn_unselected);
                                            AddFundBinding addFundBinding16 = fragment.binding;
                                            if (addFundBinding16 != null) {
                                                addFundBinding16.btn1000.setBackgroundResource(R.drawable.btn_unselected);
                                                return;
                                            } else {
                                                KotlinHelpers.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
            // Same sequence as case 2, with the R.string._300 text and btn300 as the selected
            // button.
            case 4:
                boolean inProgress5 = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                AddFundBinding addFundBinding17 = fragment.binding;
                if (addFundBinding17 != null) {
                    ((AppCompatEditText) addFundBinding17.edtWalletDepositAmt).setText(fragment.getString(R.string._300));
                    AddFundBinding addFundBinding18 = fragment.binding;
                    if (addFundBinding18 != null) {
                        ((AppCompatEditText) addFundBinding18.edtWalletDepositAmt).requestFocus();
                        AddFundBinding addFundBinding19 = fragment.binding;
                        if (addFundBinding19 != null) {
                            AppCompatEditText appCompatEditText3 = (AppCompatEditText) addFundBinding19.edtWalletDepositAmt;
                            appCompatEditText3.setSelection(String.valueOf(appCompatEditText3.getText()).length());
                            AddFundBinding addFundBinding20 = fragment.binding;
                            if (addFundBinding20 != null) {
                                addFundBinding20.btn100.setBackgroundResource(R.drawable.btn_unselected);
                                AddFundBinding addFundBinding21 = fragment.binding;
                                if (addFundBinding21 != null) {
                                    addFundBinding21.btn200.setBackgroundResource(R.drawable.btn_unselected);
                                    AddFundBinding addFundBinding22 = fragment.binding;
                                    if (addFundBinding22 != null) {
                                        // btn300 is the single button painted as selected in this
                                        // branch.
                                        addFundBinding22.btn300.setBackgroundResource(R.drawable.btn_selected);
                                        AddFundBinding addFundBinding23 = fragment.binding;
                                        if (addFundBinding23 != null) {
                                            addFundBinding23.btn500.setBackgroundResource(R.drawable.btn_unselected);
                                            AddFundBinding addFundBinding24 = fragment.binding;
                                            if (addFundBinding24 != null) {
                                                addFundBinding24.btn1000.setBackgroundResource(R.drawable.btn_unselected);
                                                return;
                                            } else {
                                                KotlinHelpers.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
            // Same sequence as case 2, with the R.string._500 text and btn500 as the selected
            // button.
            case 5:
                boolean inProgress6 = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                AddFundBinding addFundBinding25 = fragment.binding;
                if (addFundBinding25 != null) {
                    ((AppCompatEditText) addFundBinding25.edtWalletDepositAmt).setText(fragment.getString(R.string._500));
                    AddFundBinding addFundBinding26 = fragment.binding;
                    if (addFundBinding26 != null) {
                        ((AppCompatEditText) addFundBinding26.edtWalletDepositAmt).requestFocus();
                        AddFundBinding addFundBinding27 = fragment.binding;
                        if (addFundBinding27 != null) {
                            AppCompatEditText appCompatEditText4 = (AppCompatEditText) addFundBinding27.edtWalletDepositAmt;
                            appCompatEditText4.setSelection(String.valueOf(appCompatEditText4.getText()).length());
                            AddFundBinding addFundBinding28 = fragment.binding;
                            if (addFundBinding28 != null) {
                                addFundBinding28.btn100.setBackgroundResource(R.drawable.btn_unselected);
                                AddFundBinding addFundBinding29 = fragment.binding;
                                if (addFundBinding29 != null) {
                                    addFundBinding29.btn200.setBackgroundResource(R.drawable.btn_unselected);
                                    AddFundBinding addFundBinding30 = fragment.binding;
                                    if (addFundBinding30 != null) {
                                        addFundBinding30.btn300.setBackgroundResource(R.drawable.btn_unselected);
                                        AddFundBinding addFundBinding31 = fragment.binding;
                                        if (addFundBinding31 != null) {
                                            // btn500 is the single button painted as selected in
                                            // this branch.
                                            addFundBinding31.btn500.setBackgroundResource(R.drawable.btn_selected);
                                            AddFundBinding addFundBinding32 = fragment.binding;
                                            if (addFundBinding32 != null) {
                                                addFundBinding32.btn1000.setBackgroundResource(R.drawable.btn_unselected);
                                                return;
                                            } else {
                                                KotlinHelpers.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
            // Same sequence as case 2, with the R.string._1000 text.
            case 6:
                boolean inProgress7 = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                AddFundBinding addFundBinding33 = fragment.binding;
                if (addFundBinding33 != null) {
                    ((AppCompatEditText) addFundBinding33.edtWalletDepositAmt).setText(fragment.getString(R.string._1000));
                    AddFundBinding addFundBinding34 = fragment.binding;
                    if (addFundBinding34 != null) {
                        ((AppCompatEditText) addFundBinding34.edtWalletDepositAmt).requestFocus();
                        AddFundBinding addFundBinding35 = fragment.binding;
                        if (addFundBinding35 != null) {
                            AppCompatEditText appCompatEditText5 = (AppCompatEditText) addFundBinding35.edtWalletDepositAmt;
                            appCompatEditText5.setSelection(String.valueOf(appCompatEditText5.getText()).length());
                            AddFundBinding addFundBinding36 = fragment.binding;
                            if (addFundBinding36 != null) {
                                // Here btn1000 is painted first and btn100 last; each of the five
                                // buttons still gets exactly one call, so the final state matches
                                // the other preset cases, with only btn1000 selected.
                                addFundBinding36.btn1000.setBackgroundResource(R.drawable.btn_selected);
                                AddFundBinding addFundBinding37 = fragment.binding;
                                if (addFundBinding37 != null) {
                                    addFundBinding37.btn200.setBackgroundResource(R.drawable.btn_unselected);
                                    AddFundBinding addFundBinding38 = fragment.binding;
                                    if (addFundBinding38 != null) {
                                        addFundBinding38.btn300.setBackgroundResource(R.drawable.btn_unselected);
                                        AddFundBinding addFundBinding39 = fragment.binding;
                                        if (addFundBinding39 != null) {
                                            addFundBinding39.btn500.setBackgroundResource(R.drawable.btn_unselected);
                                            AddFundBinding addFundBinding40 = fragment.binding;
                                            if (addFundBinding40 != null) {
                                                addFundBinding40.btn100.setBackgroundResource(R.drawable.btn_unselected);
                                                return;
                                            } else {
                                                KotlinHelpers.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
            // Submit branch: the checks run in a fixed order, the first failing check picks the
            // toast text, and only input that passes every check reaches the view model.
            default:
                boolean inProgress8 = AddFundFragment.isPaymentInProgress;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                Dialog dialog = AppUtils.loaderDialog;
                // The add_cash label is resolved and logged before any validation, so every tap on
                // this control is logged, including taps rejected below.
                String resources = fragment.getResources().getString(R.string.add_cash);
                KotlinHelpers.assertNotNullLabeled(resources, "getString(...)");
                AppUtils.logButtonClick("AddFundFragment", resources);
                AddFundBinding addFundBinding41 = fragment.binding;
                if (addFundBinding41 != null) {
                    String message;
                    // An empty field selects the "Please enter amount." message without any parse
                    // being attempted.
                    if (String.valueOf(((AppCompatEditText) addFundBinding41.edtWalletDepositAmt).getText()).length() > 0) {
                        AddFundBinding addFundBinding42 = fragment.binding;
                        if (addFundBinding42 != null) {
                            // Long.parseLong on the trimmed text throws NumberFormatException for
                            // text that is not a whole number, such as 12.5, and nothing here
                            // catches it. A parsed value of 0 or below selects the
                            // greater-than-zero message.
                            if (Long.parseLong(StringUtils.trimText(String.valueOf(((AppCompatEditText) addFundBinding42.edtWalletDepositAmt).getText())).toString()) > 0) {
                                // Deposits continue only when the shared depositStatus string
                                // equals 1; any other value selects the not-active message.
                                if (KotlinHelpers.areEqual(AppUtils.depositStatus, "1")) {
                                    AddFundBinding addFundBinding43 = fragment.binding;
                                    if (addFundBinding43 != null) {
                                        String limit;
                                        String prefix;
                                        // The lower bound is inclusive and compared as longs: with
                                        // a minDepositAmount of 100, an entry of 100 passes and 99
                                        // selects the minimum message. minDepositAmount must
                                        // itself parse as a long, or this line throws.
                                        if (Long.parseLong(StringUtils.trimText(String.valueOf(((AppCompatEditText) addFundBinding43.edtWalletDepositAmt).getText())).toString()) >= Long.parseLong(AppUtils.minDepositAmount)) {
                                            AddFundBinding addFundBinding44 = fragment.binding;
                                            if (addFundBinding44 != null) {
                                                // The upper bound is inclusive as well: with a
                                                // maxDepositAmount of 10000, an entry of 10000
                                                // passes and 10001 selects the maximum message.
                                                if (Long.parseLong(StringUtils.trimText(String.valueOf(((AppCompatEditText) addFundBinding44.edtWalletDepositAmt).getText())).toString()) <= Long.parseLong(AppUtils.maxDepositAmount)) {
                                                    // With no connection, a separate toast through
                                                    // ToastUtils is shown and the method returns before
                                                    // the loader appears, so no request is started.
                                                    if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
                                                        // The loader is switched on before the request is
                                                        // launched, and this branch does not switch it off
                                                        // again.
                                                        AppUtils.toggleLoader(fragment.requireContext(), true);
                                                        AddFundViewModel viewModel = fragment.getViewModel();
                                                        FragmentActivity requireActivity = fragment.requireActivity();
                                                        AddFundBinding addFundBinding45 = fragment.binding;
                                                        if (addFundBinding45 != null) {
                                                            // The amount is parsed once more and turned back
                                                            // into text with String.valueOf, which drops leading
                                                            // zeros (an entry of 0500 becomes 500) before the
                                                            // text goes through PhoneNumberNormalizer.normalize.
                                                            String depositAmount = PhoneNumberNormalizer.normalize(String.valueOf(Long.parseLong(StringUtils.trimText(String.valueOf(((AppCompatEditText) addFundBinding45.edtWalletDepositAmt).getText())).toString())));
                                                            KotlinHelpers.assertNotNull(depositAmount);
                                                            // The request carries only the amount string
                                                            // produced above.
                                                            WalletDepositRequest request = new WalletDepositRequest(depositAmount);
                                                            // The view model, the request and the activity are
                                                            // packed into one AddFundDepositAction and handed to
                                                            // the view model's launch; the click handler returns
                                                            // right after that call.
                                                            viewModel.launch(new AddFundDepositAction(viewModel, request, requireActivity, null));
                                                            return;
                                                        }
                                                        KotlinHelpers.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ToastUtils.showMessage(fragment.requireContext(), "Internet is not connected. Please check your connection and try again.");
                                                    return;
                                                }
                                                // Above the maximum: the maximum limit and its
                                                // prefix are chosen here and joined into the message
                                                // below.
                                                limit = AppUtils.maxDepositAmount;
                                                prefix = "Maximum deposit limit is ₹";
                                            } else {
                                                KotlinHelpers.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            // Below the minimum: with a minimum of 100 the joined
                                            // message reads Minimum deposit limit is ₹100.
                                            limit = AppUtils.minDepositAmount;
                                            prefix = "Minimum deposit limit is ₹";
                                        }
                                        // Plain concatenation, so the limit appears exactly as the
                                        // shared string stores it, with no number formatting.
                                        message = prefix.concat(limit);
                                    } else {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    message = "Wallet deposit is not active!!";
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
                    // Every rejection except the offline case ends here with a single toast
                    // carrying the message chosen above.
                    FragmentUiUtils.showToast(message);
                    return;
                }
                KotlinHelpers.throwUninitialized("binding");
                throw null;
        }
    }
}
