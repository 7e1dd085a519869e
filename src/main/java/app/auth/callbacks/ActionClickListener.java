/*
 * Turns view clicks into one of several screen actions: dashboard home navigation, permission
 * requests one group at a time, registration steps, MPIN setup, OTP-based PIN reset, bank-detail
 * entry, field clearing, a forwarded helper action and password masking. The integer fixed at
 * construction picks the branch, and the owner object supplies all state, including bindings,
 * permission lists, view models and stored numbers. Branches 0 to 8 log the click under a resource
 * label. The form branches then validate their fields in a fixed order and either show the first
 * failure or, when the network is available, turn on the loader through AppUtils and pass a
 * request object to the owner's view model. Owner fields such as the binding, navigation
 * controller, permission lists or view model must be set before a click, because an unset one
 * makes the click throw.
 */
package app.auth.callbacks;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.dp777.live.R;
import com.example.bidmanagement.activity.DashboardActivity;
import com.example.bidmanagement.activity.PermissionAskActivity;
import com.example.bidmanagement.activity.RegisterActivity;
import com.example.bidmanagement.activity.RegisterNewActivity;
import com.example.bidmanagement.activity.SetNewMPinActivity;
import com.example.bidmanagement.activity.SetNewPinActivity;
import com.example.bidmanagement.api.request.OtpVerifyRequest;
import com.example.bidmanagement.api.request.UserMobileTakenRequest;
import com.example.bidmanagement.api.request.UserNameTakenRequest;
import com.example.bidmanagement.api.request.UserVerifyMobileRequest;
import com.example.bidmanagement.api.request.WalletWithdrawValidateBankRequest;
import com.example.bidmanagement.fragments.AddBankDetailsFragment;
import com.example.bidmanagement.fragments.AddOrChangeBankDetailsFragment;
import com.example.bidmanagement.fragments.ChangeBankDetailsFragment;
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel;
import com.example.bidmanagement.viewmodel.ChangeBankDetailsViewModel;
import com.example.bidmanagement.viewmodel.RegisterViewModel;

import app.coroutines.OtpVerifyCoroutine;
import app.coroutines.UserNameTakenAction;
import app.coroutines.ValidateBankCoroutine;
import app.coroutines.ValidateBankDetailsContinuation;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;
import com.dp777.live.databinding.ActivityMpinBinding;
import com.dp777.live.databinding.AddOrChangeBankDetailsBinding;
import com.dp777.live.databinding.ActivityRegisterNewBinding;
import com.dp777.live.databinding.ActivitySetNewPinBinding;
import com.dp777.live.databinding.ActivityRegisterBinding;
import crashreport.ToastUtils;
import androidx.navigation.NavController;
import inputhelpers.ClearableEditTextHelper;
import inputhelpers.ClickActionHelper;
import inputhelpers.PasswordToggleHelper;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import strings.StringUtils;

/**
 * Click listener that runs one of several screen actions, chosen by {@link #action}, on {@link #target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Each value expects a matching owner type in target: 0
     * DashboardActivity, 1 PermissionAskActivity, 2 RegisterActivity, 3 RegisterNewActivity, 4
     * SetNewMPinActivity, 5 SetNewPinActivity, 6 AddBankDetailsFragment, 7
     * AddOrChangeBankDetailsFragment, 8 ChangeBankDetailsFragment, 10 ClearableEditTextHelper, 11
     * ClickActionHelper. Any value not listed falls to the PasswordToggleHelper branch.

     */
    public final int action;
    /**
     * The object the action runs on. It is cast without a check, so pairing an action with an
     * owner of another type throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Stores the pair as given. Nothing is validated here; a bad action and owner pair only fails
     * when the view is clicked.
     */
    public ActionClickListener(int i, Object obj) {
        // Both fields are final and set only here, so one listener instance always runs the same
        // branch on the same owner, and changing either needs a new listener. A null owner is
        // stored too and is not rejected until a click.
        this.action = i;
        this.target = obj;
    }

    /**
     * Android calls this on the main thread for each click on the view the listener is attached
     * to. The view argument is never read; all input comes from the owner's fields and bindings.
     * Nothing is returned. Results show up as navigation, toasts, messages, permission dialogs or
     * view-model requests.
     */
    @Override
    public final void onClick(View view) {
        // Every branch casts this owner to its own type, so the switch value and the owner's class
        // must agree.
        Object owner = this.target;
        // Every case ends in return or throw, so control never falls through from one case into
        // the next. Cases 0 to 8 drive screens, case 9 throws, and case 10, case 11 and the
        // default drive small input helpers.
        switch (action) {
            // Home button on the dashboard. The click is logged under the activity's screen tag
            // with the localized home label. The top back-stack entry is then dropped and the home
            // fragment is opened.
            case 0:
                DashboardActivity dashboardActivity = (DashboardActivity) owner;
                int dashboardRequestCode = DashboardActivity.REQUEST_CODE;
                KotlinHelpers.assertParamNotNull(dashboardActivity, "this$0");
                Dialog dashboardDialog = AppUtils.loaderDialog;
                // The label is read from resources on each click, so the logged text follows the
                // current locale. The same button can log different strings on devices set to
                // different languages.
                String homeLabel = dashboardActivity.getResources().getString(R.string.home);
                KotlinHelpers.assertNotNullLabeled(homeLabel, "getString(...)");
                AppUtils.logButtonClick(dashboardActivity.screenTag, homeLabel);
                NavController navController = dashboardActivity.navController;
                // The navigation controller is set up later than construction. A click before it
                // exists throws an uninitialized-property error instead of navigating.
                if (navController == null) {
                    KotlinHelpers.throwUninitialized("navController");
                    throw null;
                }
                // The current destination is popped before navigating, so "home" replaces the top
                // entry instead of being pushed on top of it.
                navController.popBackStack();
                // The field is read a second time after popBackStack. Because the first read was
                // non-null, this else branch only runs if the field changed between the two reads.
                NavController homeNavController = dashboardActivity.navController;
                if (homeNavController != null) {
                    // Null arguments and null options mean the home fragment opens with no bundle
                    // and default navigation options. If nothing could be popped, popBackStack
                    // returns false and this navigate still runs.
                    homeNavController.navigate(R.id.homeFragment, null, null);
                    return;
                } else {
                    KotlinHelpers.throwUninitialized("navController");
                    throw null;
                }
            // Allow-all-access button. It logs the click, then either asks for the next missing
            // permission group or moves on to the next screen.
            case 1:
                PermissionAskActivity permissionActivity = (PermissionAskActivity) owner;
                int permissionInitialState = PermissionAskActivity.initialState;
                KotlinHelpers.assertParamNotNull(permissionActivity, "this$0");
                Dialog permissionDialog = AppUtils.loaderDialog;
                String allowLabel = permissionActivity.getResources().getString(R.string.allow_all_access);
                KotlinHelpers.assertNotNullLabeled(allowLabel, "getString(...)");
                AppUtils.logButtonClick(permissionActivity.tag, allowLabel);
                // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) for a held
                // permission and a negative value otherwise, so each flag is true only when its
                // permission is already granted.
                boolean audioGranted = ContextCompat.checkSelfPermission(permissionActivity, "android.permission.RECORD_AUDIO") == 0;
                boolean callGranted = ContextCompat.checkSelfPermission(permissionActivity, "android.permission.CALL_PHONE") == 0;
                boolean writeGranted = ContextCompat.checkSelfPermission(permissionActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                boolean readGranted = ContextCompat.checkSelfPermission(permissionActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0;
                // Storage and notification are only requested when one of the four checks above
                // fails. If audio, call, write and read are all granted, the screen moves on even
                // when the notification check would fail.
                if (!audioGranted || !callGranted || !writeGranted || !readGranted) {
                    // Permissions are requested one group at a time, in a fixed order: audio
                    // (100), call (101), storage (102), notification (103). Each branch returns
                    // after its request, so a single click asks for at most one group. The next
                    // group is asked for on a later click.
                    if (ContextCompat.checkSelfPermission(permissionActivity, "android.permission.RECORD_AUDIO") != 0) {
                        // Audio is tested again here instead of reusing audioGranted. The list to
                        // request comes from the activity, and an unassigned list makes the click
                        // throw instead of showing a dialog.
                        String[] audioPermissionList = permissionActivity.audioPermissionList;
                        if (audioPermissionList != null) {
                            // requestPermissions only starts the system dialog and returns at
                            // once. The user's answer arrives later through the activity, and
                            // nothing in this listener reacts to it. The next click runs the whole
                            // chain again with the new permission state.
                            ActivityCompat.requestPermissions(permissionActivity, audioPermissionList, 100);
                            return;
                        } else {
                            KotlinHelpers.throwUninitialized("audioPermissionList");
                            throw null;
                        }
                    }
                    // Reached only when audio is already granted. Example: with audio granted and
                    // call denied, this request uses code 101, and storage and notification are
                    // not asked for on this click.
                    if (ContextCompat.checkSelfPermission(permissionActivity, "android.permission.CALL_PHONE") != 0) {
                        String[] callPermissionList = permissionActivity.callPermissionList;
                        if (callPermissionList != null) {
                            ActivityCompat.requestPermissions(permissionActivity, callPermissionList, 101);
                            return;
                        } else {
                            KotlinHelpers.throwUninitialized("callPermissionList");
                            throw null;
                        }
                    }
                    // This uses the activity's own storage check, not the WRITE/READ results
                    // computed above, so the two tests can disagree on some platform versions.
                    if (!permissionActivity.canWriteStorage()) {
                        // Example: audio and call granted, READ_EXTERNAL_STORAGE denied. The outer
                        // test is true, the 100 and 101 requests are skipped, and if
                        // canWriteStorage returns false the storage list is requested with code
                        // 102.
                        String[] storagePermissionList = permissionActivity.storagePermissionList;
                        if (storagePermissionList != null) {
                            ActivityCompat.requestPermissions(permissionActivity, storagePermissionList, 102);
                            return;
                        } else {
                            KotlinHelpers.throwUninitialized("storagePermissionList");
                            throw null;
                        }
                    }
                    if (!permissionActivity.hasNotificationPermission()) {
                        String[] notificationPermissionList = permissionActivity.notificationPermissionList;
                        if (notificationPermissionList != null) {
                            // Code 103 is used only when audio, call and the activity's storage
                            // test all pass, at least one of the four flags was false, and the
                            // notification check fails.
                            ActivityCompat.requestPermissions(permissionActivity, notificationPermissionList, 103);
                            return;
                        } else {
                            KotlinHelpers.throwUninitialized("notificationPermissionList");
                            throw null;
                        }
                    }
                }
                // Reached when all four checks pass, or when every group in the chain is already
                // satisfied.
                permissionActivity.navigateToNextScreen();
                return;
            // Registration next button. Field visibility chooses the step. Each step checks one
            // field, then sends a single request or shows a message through showMessage.
            case 2:
                RegisterActivity registerActivity = (RegisterActivity) owner;
                int registerInitialValue = RegisterActivity.INITIAL_VALUE;
                KotlinHelpers.assertParamNotNull(registerActivity, "this$0");
                Dialog registerDialog = AppUtils.loaderDialog;
                String registerNextLabel = registerActivity.getResources().getString(R.string.next);
                KotlinHelpers.assertNotNullLabeled(registerNextLabel, "getString(...)");
                AppUtils.logButtonClick(registerActivity.logTag, registerNextLabel);
                // The binding is read again before every use in this branch, and each read is
                // null-checked. An unset binding at any of these reads throws instead of showing a
                // message.
                ActivityRegisterBinding registerBinding = registerActivity.binding;
                if (registerBinding == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                // The mobile field is cast to AppCompatEditText and checked before it is used to
                // hide the keyboard.
                AppCompatEditText registerMobileField = (AppCompatEditText) registerBinding.edittextMobileNumber;
                KotlinHelpers.assertNotNullLabeled(registerMobileField, "edittextMobileNumber");
                // The keyboard is hidden before validation, so it closes whether or not validation
                // passes.
                ToastUtils.hideKeyboard(registerActivity, registerMobileField);
                ActivityRegisterBinding registerBinding2 = registerActivity.binding;
                if (registerBinding2 == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                String registerMessage;
                // Which field is visible decides the step: mobile first, then username, then MPIN.
                // Visibility 0 is View.VISIBLE.
                if (((AppCompatEditText) registerBinding2.edittextMobileNumber).getVisibility() == 0) {
                    ActivityRegisterBinding registerBinding3 = registerActivity.binding;
                    if (registerBinding3 == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    // String.valueOf turns a null Editable into the text "null", which is not
                    // empty. A field whose getText returns null therefore passes this test, fails
                    // the null check below, and ends at the enter-mobile message.
                    if (!TextUtils.isEmpty(String.valueOf(((AppCompatEditText) registerBinding3.edittextMobileNumber).getText()))) {
                        ActivityRegisterBinding registerBinding4 = registerActivity.binding;
                        if (registerBinding4 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        AppCompatEditText registerMobileInput = (AppCompatEditText) registerBinding4.edittextMobileNumber;
                        // Empty, null and wrong-length input all fall through to the "enter
                        // mobile" message below.
                        if (registerMobileInput != null) {
                            CharSequence registerMobileText = registerMobileInput.getText();
                            // The number must be exactly 10 characters before the length is
                            // trimmed. For example, "98765 43210" is 11 characters and is rejected
                            // here, even though it would be 10 characters once trimmed.
                            if (registerMobileText != null && registerMobileText.length() == 10) {
                                ActivityRegisterBinding registerBinding5 = registerActivity.binding;
                                if (registerBinding5 == null) {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                                // The text is read from the field a third time, passed through
                                // StringUtils.trim and then PhoneNumberNormalizer.normalize. The
                                // normalized string is the only value placed in the request.
                                CharSequence trim = StringUtils.trim(String.valueOf(((AppCompatEditText) registerBinding5.edittextMobileNumber).getText()));
                                String normalize = PhoneNumberNormalizer.normalize(trim.toString());
                                KotlinHelpers.assertNotNull(normalize);
                                UserMobileTakenRequest body = new UserMobileTakenRequest(normalize);
                                // Without a network, only a toast is shown and the loader is never
                                // turned on, so there is nothing to dismiss.
                                if (AppUtils.isNetworkAvailable(registerActivity)) {
                                    // The loader is shown before the request starts. Whatever
                                    // handles the response is expected to hide it.
                                    AppUtils.toggleLoader(registerActivity, true);
                                    // checkMobileTaken receives the activity along with the body
                                    // and returns nothing here. The click handler ends right after
                                    // the call, and any reply is handled outside this listener.
                                    registerActivity.getViewModel().checkMobileTaken(registerActivity, body);
                                    return;
                                } else {
                                    ToastUtils.showToast(registerActivity, "Internet is not connected. Please check your connection and try again.");
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when the mobile field is visible but its text is empty, null or not
                    // exactly 10 characters. Example: typing 9 digits fails the length test and
                    // shows this message with no request sent.
                    registerMessage = registerActivity.getString(R.string.enter_mobile);
                    KotlinHelpers.assertNotNullLabeled(registerMessage, "getString(...)");
                } else {
                    // The mobile field is hidden, so the username and MPIN steps are tried. If
                    // both fields are visible, the username field is handled.
                    ActivityRegisterBinding registerBinding6 = registerActivity.binding;
                    if (registerBinding6 == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    // If neither the username field nor the MPIN field is visible, the click does
                    // nothing, not even a message.
                    if (((AppCompatEditText) registerBinding6.edittextUserName).getVisibility() != 0) {
                        ActivityRegisterBinding registerBinding7 = registerActivity.binding;
                        if (registerBinding7 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        // The MPIN step runs only when the mobile and username fields are both
                        // hidden and the MPIN field is visible.
                        if (((AppCompatEditText) registerBinding7.edittextMPIN).getVisibility() != 0) {
                            return;
                        }
                        ActivityRegisterBinding registerBinding8 = registerActivity.binding;
                        if (registerBinding8 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        if (!TextUtils.isEmpty(String.valueOf(((AppCompatEditText) registerBinding8.edittextMPIN).getText()))) {
                            ActivityRegisterBinding registerBinding9 = registerActivity.binding;
                            if (registerBinding9 == null) {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                            AppCompatEditText registerMpinInput = (AppCompatEditText) registerBinding9.edittextMPIN;
                            if (registerMpinInput != null) {
                                CharSequence registerMpinText = registerMpinInput.getText();
                                // The MPIN must be exactly 4 characters. Empty or other lengths
                                // show the "enter MPIN" message.
                                if (registerMpinText != null && registerMpinText.length() == 4) {
                                    ActivityRegisterBinding registerBinding10 = registerActivity.binding;
                                    if (registerBinding10 == null) {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                    // The verify request is built from the mobile field, not the
                                    // MPIN field. The MPIN is only length-checked here.
                                    CharSequence trim2 = StringUtils.trim(String.valueOf(((AppCompatEditText) registerBinding10.edittextMobileNumber).getText()));
                                    String normalize2 = PhoneNumberNormalizer.normalize(trim2.toString());
                                    KotlinHelpers.assertNotNull(normalize2);
                                    // This step builds UserVerifyMobileRequest and calls
                                    // verifyMobile, while the mobile step builds
                                    // UserMobileTakenRequest and calls checkMobileTaken. Both
                                    // carry the mobile text, trimmed and normalized the same way.
                                    UserVerifyMobileRequest body2 = new UserVerifyMobileRequest(normalize2);
                                    if (AppUtils.isNetworkAvailable(registerActivity)) {
                                        AppUtils.toggleLoader(registerActivity, true);
                                        registerActivity.getViewModel().verifyMobile(registerActivity, body2);
                                        return;
                                    } else {
                                        ToastUtils.showToast(registerActivity, "Internet is not connected. Please check your connection and try again.");
                                        return;
                                    }
                                }
                            }
                        }
                        // Example: with "123" in the MPIN field the length is 3, so this message
                        // is shown and no request is sent. A field with null text also ends here.
                        registerMessage = registerActivity.getString(R.string.enter_mpin);
                        KotlinHelpers.assertNotNullLabeled(registerMessage, "getString(...)");
                    } else {
                        ActivityRegisterBinding registerBinding11 = registerActivity.binding;
                        if (registerBinding11 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        // The empty check runs on the untrimmed text, so input made only of spaces
                        // passes it. It is then caught by the length check below.
                        if (TextUtils.isEmpty(String.valueOf(((AppCompatEditText) registerBinding11.edittextUserName).getText()))) {
                            // A field whose text is null does not reach this message.
                            // String.valueOf gives "null", which is not empty and is 4 characters
                            // long, so that field gets the literal minimum-length message instead.
                            registerMessage = registerActivity.getString(R.string.enter_username);
                            KotlinHelpers.assertNotNullLabeled(registerMessage, "getString(...)");
                        } else {
                            ActivityRegisterBinding registerBinding12 = registerActivity.binding;
                            if (registerBinding12 == null) {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                            // The username is trimmed before this check and before it is sent. For
                            // example, "  abcd " is 4 characters after trimming and is rejected.
                            // "abcde" is accepted.
                            if (StringUtils.trim(String.valueOf(((AppCompatEditText) registerBinding12.edittextUserName).getText())).toString().length() >= 5) {
                                ActivityRegisterBinding registerBinding13 = registerActivity.binding;
                                if (registerBinding13 == null) {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                                CharSequence trim3 = StringUtils.trim(String.valueOf(((AppCompatEditText) registerBinding13.edittextUserName).getText()));
                                // The username is sent trimmed, but it is not passed through the
                                // phone normalizer that the mobile and MPIN steps use.
                                UserNameTakenRequest body3 = new UserNameTakenRequest(trim3.toString());
                                if (AppUtils.isNetworkAvailable(registerActivity)) {
                                    AppUtils.toggleLoader(registerActivity, true);
                                    RegisterViewModel viewModel = registerActivity.getViewModel();
                                    // Unlike the mobile steps, this one builds a
                                    // UserNameTakenAction from the view model, the body and the
                                    // activity and passes it to the view model's launch, so the
                                    // request runs through that object.
                                    viewModel.launch(new UserNameTakenAction(viewModel, body3, registerActivity, null));
                                    return;
                                }
                                ToastUtils.showToast(registerActivity, "Internet is not connected. Please check your connection and try again.");
                                return;
                            }
                            // This message is a literal, not a string resource, unlike the other
                            // messages in this branch.
                            registerMessage = "Invalid username: Minimum length of username should be 5 character long";
                        }
                    }
                }
                // Only validation failures reach here. Every path that sends a request, or shows
                // the no-network toast, returns before this line.
                FragmentUiUtils.showMessage(registerMessage);
                return;
            // Next button on RegisterNewActivity. It repeats the mobile step of case 2 with this
            // screen's binding, view model and log tag. There is no username or MPIN step.
            case 3:
                RegisterNewActivity registerNewActivity = (RegisterNewActivity) owner;
                int registerNewInitialValue = RegisterNewActivity.INITIAL_VALUE;
                KotlinHelpers.assertParamNotNull(registerNewActivity, "this$0");
                Dialog registerNewDialog = AppUtils.loaderDialog;
                String registerNewNextLabel = registerNewActivity.getResources().getString(R.string.next);
                KotlinHelpers.assertNotNullLabeled(registerNewNextLabel, "getString(...)");
                AppUtils.logButtonClick(registerNewActivity.logTag, registerNewNextLabel);
                ActivityRegisterNewBinding fragmentSettingsBinding = registerNewActivity.binding;
                if (fragmentSettingsBinding == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                AppCompatEditText registerNewMobileField = (AppCompatEditText) fragmentSettingsBinding.edittextMobileNumber;
                KotlinHelpers.assertNotNullLabeled(registerNewMobileField, "edittextMobileNumber");
                ToastUtils.hideKeyboard(registerNewActivity, registerNewMobileField);
                ActivityRegisterNewBinding fragmentSettingsBinding2 = registerNewActivity.binding;
                if (fragmentSettingsBinding2 == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                // Only the mobile step is handled on this screen. If the mobile field is hidden,
                // the click does nothing.
                if (((AppCompatEditText) fragmentSettingsBinding2.edittextMobileNumber).getVisibility() == 0) {
                    ActivityRegisterNewBinding fragmentSettingsBinding3 = registerNewActivity.binding;
                    if (fragmentSettingsBinding3 == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    if (!TextUtils.isEmpty(String.valueOf(((AppCompatEditText) fragmentSettingsBinding3.edittextMobileNumber).getText()))) {
                        ActivityRegisterNewBinding fragmentSettingsBinding4 = registerNewActivity.binding;
                        if (fragmentSettingsBinding4 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        AppCompatEditText registerNewMobileInput = (AppCompatEditText) fragmentSettingsBinding4.edittextMobileNumber;
                        if (registerNewMobileInput != null) {
                            CharSequence registerNewMobileText = registerNewMobileInput.getText();
                            // Same rule as the registration screen: exactly 10 characters before
                            // trimming.
                            if (registerNewMobileText != null && registerNewMobileText.length() == 10) {
                                ActivityRegisterNewBinding fragmentSettingsBinding5 = registerNewActivity.binding;
                                if (fragmentSettingsBinding5 == null) {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                                CharSequence trim4 = StringUtils.trim(String.valueOf(((AppCompatEditText) fragmentSettingsBinding5.edittextMobileNumber).getText()));
                                String normalize3 = PhoneNumberNormalizer.normalize(trim4.toString());
                                KotlinHelpers.assertNotNull(normalize3);
                                UserMobileTakenRequest body4 = new UserMobileTakenRequest(normalize3);
                                if (AppUtils.isNetworkAvailable(registerNewActivity)) {
                                    AppUtils.toggleLoader(registerNewActivity, true);
                                    // This is the same call as the mobile step of case 2, made
                                    // through RegisterNewActivity's view model.
                                    registerNewActivity.getViewModel().checkMobileTaken(registerNewActivity, body4);
                                    return;
                                } else {
                                    ToastUtils.showToast(registerNewActivity, "Internet is not connected. Please check your connection and try again.");
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when the visible mobile field is empty, null or not 10 characters
                    // long. The message is shown directly here instead of through a shared
                    // variable.
                    String enterMobileMessage = registerNewActivity.getString(R.string.enter_mobile);
                    KotlinHelpers.assertNotNullLabeled(enterMobileMessage, "getString(...)");
                    FragmentUiUtils.showMessage(enterMobileMessage);
                    return;
                }
                // Mobile field hidden: the click was logged and the keyboard hidden, but no
                // message is shown and nothing is sent.
                return;
            // Recover button on the MPIN-setting screen. It hides the keyboard and checks the MPIN
            // and its confirmation. When they match, it sends a mobile-taken request for the
            // activity's stored number.
            case 4:
                SetNewMPinActivity setMpinActivity = (SetNewMPinActivity) owner;
                int setMpinDefault = SetNewMPinActivity.DEFAULT_INT;
                KotlinHelpers.assertParamNotNull(setMpinActivity, "this$0");
                Dialog setMpinDialog = AppUtils.loaderDialog;
                String setMpinRecoverLabel = setMpinActivity.getResources().getString(R.string.recover);
                KotlinHelpers.assertNotNullLabeled(setMpinRecoverLabel, "getString(...)");
                AppUtils.logButtonClick(setMpinActivity.logTag, setMpinRecoverLabel);
                ActivityMpinBinding activityMpinBinding = setMpinActivity.binding;
                if (activityMpinBinding == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                AppCompatEditText mpinField = (AppCompatEditText) activityMpinBinding.edtMpin;
                KotlinHelpers.assertNotNullLabeled(mpinField, "edtMpin");
                ToastUtils.hideKeyboard(setMpinActivity, mpinField);
                ActivityMpinBinding activityMpinBinding2 = setMpinActivity.binding;
                if (activityMpinBinding2 == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                String mpinMessage;
                // Checks run in order: MPIN empty, confirm empty, then equality. Only the first
                // failure is reported.
                if (TextUtils.isEmpty(((AppCompatEditText) activityMpinBinding2.edtMpin).getText())) {
                    // Example: with both fields empty, only "Enter MPIN!!" is shown, because the
                    // confirm check is never reached.
                    mpinMessage = "Enter MPIN!!";
                } else {
                    ActivityMpinBinding activityMpinBinding3 = setMpinActivity.binding;
                    if (activityMpinBinding3 == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    // Here the Editable is passed straight to TextUtils.isEmpty, which treats null
                    // as empty. A null field therefore counts as empty, unlike the String.valueOf
                    // form used in the registration branch.
                    if (TextUtils.isEmpty(((AppCompatEditText) activityMpinBinding3.edtConfirmMpin).getText())) {
                        mpinMessage = "Enter Confirm MPIN !!";
                    } else {
                        ActivityMpinBinding activityMpinBinding4 = setMpinActivity.binding;
                        if (activityMpinBinding4 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        // String.valueOf makes both sides strings. Two null fields would both
                        // become "null", but the empty checks above stop null fields before this
                        // point.
                        String enteredMpin = String.valueOf(((AppCompatEditText) activityMpinBinding4.edtMpin).getText());
                        ActivityMpinBinding activityMpinBinding5 = setMpinActivity.binding;
                        if (activityMpinBinding5 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        // The two entries are compared exactly, without trimming, so "1234" and
                        // "1234 " count as different.
                        if (KotlinHelpers.areEqual(enteredMpin, String.valueOf(((AppCompatEditText) activityMpinBinding5.edtConfirmMpin).getText()))) {
                            // The request carries the activity's stored mobile number, not the
                            // typed MPIN. Once the MPIN and its confirmation match, only the
                            // number is sent.
                            String normalize4 = PhoneNumberNormalizer.normalize(setMpinActivity.mobileNumber);
                            KotlinHelpers.assertNotNull(normalize4);
                            UserMobileTakenRequest body5 = new UserMobileTakenRequest(normalize4);
                            if (AppUtils.isNetworkAvailable(setMpinActivity)) {
                                AppUtils.toggleLoader(setMpinActivity, true);
                                // The request goes through getRegisterViewModel, the registration
                                // view model held by this activity. It uses the same
                                // checkMobileTaken call as the registration mobile step.
                                setMpinActivity.getRegisterViewModel().checkMobileTaken(setMpinActivity, body5);
                                return;
                            } else {
                                ToastUtils.showToast(setMpinActivity, "Internet is not connected. Please check your connection and try again.");
                                return;
                            }
                        }
                        // Example: "1234" and "1243" are both non-empty but differ, so this
                        // message is shown and nothing is sent. This branch does not check the
                        // MPIN's length.
                        mpinMessage = "MPIN and Confirm MPIN mismatch!!";
                    }
                }
                // This branch shows its message through the activity's own showToast, not through
                // ToastUtils or showMessage.
                setMpinActivity.showToast(mpinMessage);
                return;
            // Recover button on the PIN-reset screen. It checks that the OTP field and the new
            // MPIN field are both filled, then sends an OTP verification request.
            case 5:
                SetNewPinActivity setPinActivity = (SetNewPinActivity) owner;
                int setPinDefault = SetNewPinActivity.DEFAULT_INT;
                KotlinHelpers.assertParamNotNull(setPinActivity, "this$0");
                Dialog setPinDialog = AppUtils.loaderDialog;
                String setPinRecoverLabel = setPinActivity.getResources().getString(R.string.recover);
                KotlinHelpers.assertNotNullLabeled(setPinRecoverLabel, "getString(...)");
                AppUtils.logButtonClick(setPinActivity.logTag, setPinRecoverLabel);
                ActivitySetNewPinBinding mpinBinding = setPinActivity.binding;
                if (mpinBinding == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                // In this binding editTextOtp is already typed as AppCompatEditText, so no cast is
                // needed here, unlike the other screens.
                AppCompatEditText otpField = mpinBinding.editTextOtp;
                KotlinHelpers.assertNotNullLabeled(otpField, "editTextOtp");
                ToastUtils.hideKeyboard(setPinActivity, otpField);
                ActivitySetNewPinBinding mpinBinding2 = setPinActivity.binding;
                if (mpinBinding2 == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                // Both the OTP field and the MPIN field must be non-empty. Either one empty shows
                // the same "enter otp" toast.
                if (!TextUtils.isEmpty(mpinBinding2.editTextOtp.getText())) {
                    ActivitySetNewPinBinding mpinBinding3 = setPinActivity.binding;
                    if (mpinBinding3 == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    // The new MPIN is only tested for emptiness here. It is not part of
                    // OtpVerifyRequest, which gets the stored mobile, the OTP and the session id.
                    if (!TextUtils.isEmpty(mpinBinding3.editTextNewMpin.getText())) {
                        String otpMobile = setPinActivity.mobile;
                        ActivitySetNewPinBinding mpinBinding4 = setPinActivity.binding;
                        if (mpinBinding4 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        // The OTP is the only value read from the screen for the request. It goes
                        // through the same normalizer used for mobile numbers and is checked
                        // before the request is built.
                        String normalize5 = PhoneNumberNormalizer.normalize(String.valueOf(mpinBinding4.editTextOtp.getText()));
                        KotlinHelpers.assertNotNull(normalize5);
                        // Combines the stored mobile, the normalized OTP text and the session id
                        // kept by the activity. A null session id is passed through unchanged.
                        OtpVerifyRequest body6 = new OtpVerifyRequest(otpMobile, normalize5, setPinActivity.otpSessionId);
                        if (AppUtils.isNetworkAvailable(setPinActivity)) {
                            AppUtils.toggleLoader(setPinActivity, true);
                            RegisterViewModel registerViewModel = setPinActivity.getRegisterViewModel();
                            // As in the username step, a coroutine object built from the view
                            // model, the request and the activity is handed to launch, and the
                            // click returns without waiting.
                            registerViewModel.launch(new OtpVerifyCoroutine(registerViewModel, body6, setPinActivity, null));
                            return;
                        } else {
                            ToastUtils.showToast(setPinActivity, "Internet is not connected. Please check your connection and try again.");
                            return;
                        }
                    }
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(setPinActivity, "Please enter otp", 0).show();
                return;
            // Add-new-bank button. It logs the click, clears fromAddOrChange and navigates to the
            // add-or-change screen. No field is checked.
            case 6:
                AddBankDetailsFragment addBankFragment = (AddBankDetailsFragment) owner;
                int addBankInitialState = AddBankDetailsFragment.INITIAL_STATE;
                KotlinHelpers.assertParamNotNull(addBankFragment, "this$0");
                Dialog addBankDialog = AppUtils.loaderDialog;
                String addNewBankLabel = addBankFragment.getResources().getString(R.string.add_new_bank);
                KotlinHelpers.assertNotNullLabeled(addNewBankLabel, "getString(...)");
                // The log tag is a fixed literal here, not a field of the owner as in the activity
                // branches.
                AppUtils.logButtonClick("AddBankDetailsFragment", addNewBankLabel);
                // This flag is cleared before navigating, so the next screen opens in its add mode
                // rather than its change mode.
                addBankFragment.fromAddOrChange = false;
                // NavController.navigate throws IllegalArgumentException when the action id is not
                // reachable from the current destination, so this click must come from the screen
                // that defines the action.
                FragmentUiUtils.findNavController(addBankFragment).navigate(R.id.action_addBankDetailsFragment_to_addOrChangeBankDetailsFragment, null, null);
                return;
            // Save button on the add-or-change bank screen. It runs the five field checks in
            // order. If all pass and the network is up, it starts bank validation through the
            // fragment's view model.
            case 7:
                AddOrChangeBankDetailsFragment addOrChangeFragment = (AddOrChangeBankDetailsFragment) owner;
                // This value is read but not used in this branch.
                boolean detailsChanged = AddOrChangeBankDetailsFragment.isDetailsChanged;
                KotlinHelpers.assertParamNotNull(addOrChangeFragment, "this$0");
                Dialog addOrChangeDialog = AppUtils.loaderDialog;
                String addOrChangeSaveLabel = addOrChangeFragment.getResources().getString(R.string.save);
                KotlinHelpers.assertNotNullLabeled(addOrChangeSaveLabel, "getString(...)");
                AppUtils.logButtonClick("AddOrChangeBankDetailsF", addOrChangeSaveLabel);
                AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding = addOrChangeFragment.binding;
                if (addOrChangeBankDetailsBinding == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                Toast addOrChangeToast;
                // Fields are checked in order: holder, account number, confirm number, match, then
                // IFSC. Only the first failure is shown. The blank checks use the raw text, so
                // input made only of spaces passes them.
                if (String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding.editTextAccountHolder).getText()).length() == 0) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached to a context. Every toast and the network test in this branch call
                    // it.
                    addOrChangeToast = Toast.makeText(addOrChangeFragment.requireContext(), "Account holder name should not blank", 0);
                } else {
                    AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding2 = addOrChangeFragment.binding;
                    if (addOrChangeBankDetailsBinding2 == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    if (String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding2.editTextAccountNumber).getText()).length() == 0) {
                        addOrChangeToast = Toast.makeText(addOrChangeFragment.requireContext(), "Account number should not blank", 0);
                    } else {
                        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding3 = addOrChangeFragment.binding;
                        if (addOrChangeBankDetailsBinding3 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        // Example: holder "A B" and account "123" typed, confirm empty. This toast
                        // is shown and the IFSC field is never read.
                        if (String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding3.editTextConfirmAccountNumber).getText()).length() == 0) {
                            addOrChangeToast = Toast.makeText(addOrChangeFragment.requireContext(), "Confirm Account number should not blank", 0);
                        } else {
                            AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding4 = addOrChangeFragment.binding;
                            if (addOrChangeBankDetailsBinding4 == null) {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                            // The account number is trimmed here for the comparison, and it is
                            // read and trimmed again from the field when the request is built.
                            String accountNumber = StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding4.editTextAccountNumber).getText())).toString();
                            AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding5 = addOrChangeFragment.binding;
                            if (addOrChangeBankDetailsBinding5 == null) {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                            // The match check compares trimmed values. For example, " 123" and
                            // "123 " are treated as equal.
                            if (!KotlinHelpers.areEqual(accountNumber, StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding5.editTextConfirmAccountNumber).getText())).toString())) {
                                addOrChangeToast = Toast.makeText(addOrChangeFragment.requireContext(), "Account number mismatch!!", 0);
                            } else {
                                AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding6 = addOrChangeFragment.binding;
                                if (addOrChangeBankDetailsBinding6 == null) {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                                // IFSC is the last check and uses the raw text, so any non-empty
                                // value, including spaces, leads on to the network test.
                                if (String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding6.editTextIfsc).getText()).length() != 0) {
                                    if (AppUtils.isNetworkAvailable(addOrChangeFragment.requireContext())) {
                                        // The loader is turned on with the fragment's context
                                        // before the view model and the fields are read for the
                                        // request.
                                        AppUtils.toggleLoader(addOrChangeFragment.requireContext(), true);
                                        AddBankDetailsViewModel addBankDetailsViewModel = addOrChangeFragment.viewModel;
                                        if (addBankDetailsViewModel == null) {
                                            KotlinHelpers.throwUninitialized("viewModel");
                                            throw null;
                                        }
                                        // The host is taken before the request is built and is
                                        // handed to the coroutine along with the request.
                                        androidx.fragment.app.FragmentActivity addOrChangeHost = addOrChangeFragment.requireActivity();
                                        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding7 = addOrChangeFragment.binding;
                                        if (addOrChangeBankDetailsBinding7 == null) {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                        CharSequence trim5 = StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding7.editTextAccountNumber).getText()));
                                        // Each of the three values is read from its field again,
                                        // trimmed, passed through the same normalizer used for
                                        // phone numbers, and checked before it goes into the
                                        // request.
                                        String normalize6 = PhoneNumberNormalizer.normalize(trim5.toString());
                                        KotlinHelpers.assertNotNull(normalize6);
                                        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding8 = addOrChangeFragment.binding;
                                        if (addOrChangeBankDetailsBinding8 == null) {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                        CharSequence trim6 = StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding8.editTextIfsc).getText()));
                                        String normalize7 = PhoneNumberNormalizer.normalize(trim6.toString());
                                        KotlinHelpers.assertNotNull(normalize7);
                                        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding9 = addOrChangeFragment.binding;
                                        if (addOrChangeBankDetailsBinding9 == null) {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                        CharSequence trim7 = StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding9.editTextAccountHolder).getText()));
                                        String normalize8 = PhoneNumberNormalizer.normalize(trim7.toString());
                                        KotlinHelpers.assertNotNull(normalize8);
                                        // The arguments are in the order account number, IFSC,
                                        // holder name. The fields are read in that same order
                                        // above.
                                        WalletWithdrawValidateBankRequest request = new WalletWithdrawValidateBankRequest(normalize6, normalize7, normalize8);
                                        // The coroutine object receives the view model, the
                                        // request and the host activity taken above. launch is
                                        // called on that same view model, and this click returns
                                        // without waiting.
                                        addBankDetailsViewModel.launch(new ValidateBankCoroutine(addBankDetailsViewModel, request, addOrChangeHost, null));
                                        return;
                                    }
                                    // IFSC present but no network: a toast is shown, the loader
                                    // stays off and nothing is sent.
                                    ToastUtils.showToast(addOrChangeFragment.requireContext(), "Internet is not connected. Please check your connection and try again.");
                                    return;
                                }
                                // Example: holder filled, account and confirm both "123", IFSC
                                // empty. The first four checks pass and this toast is shown.
                                addOrChangeToast = Toast.makeText(addOrChangeFragment.requireContext(), "Ifsc code should not blank", 0);
                            }
                        }
                    }
                }
                // Only validation failures reach here. Paths that send a request, or show the
                // no-network toast, return first.
                addOrChangeToast.show();
                return;
            // Save button on the change-bank screen. It reads the same
            // AddOrChangeBankDetailsBinding fields as case 7 and runs the same checks, but sends
            // the request through ChangeBankDetailsViewModel.
            case 8:
                ChangeBankDetailsFragment changeFragment = (ChangeBankDetailsFragment) owner;
                int changeInitialValue = ChangeBankDetailsFragment.initialCode;
                KotlinHelpers.assertParamNotNull(changeFragment, "this$0");
                Dialog changeDialog = AppUtils.loaderDialog;
                String changeSaveLabel = changeFragment.getResources().getString(R.string.save);
                KotlinHelpers.assertNotNullLabeled(changeSaveLabel, "getString(...)");
                AppUtils.logButtonClick("ChangeBankDetailsFragme", changeSaveLabel);
                AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding10 = changeFragment.binding;
                if (addOrChangeBankDetailsBinding10 == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                Toast changeToast;
                // Same validation order and rules as the add-or-change screen. Only the view model
                // and the coroutine that receives the request differ.
                if (String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding10.editTextAccountHolder).getText()).length() == 0) {
                    changeToast = Toast.makeText(changeFragment.requireContext(), "Account holder name should not blank", 0);
                } else {
                    AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding11 = changeFragment.binding;
                    if (addOrChangeBankDetailsBinding11 == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    if (String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding11.editTextAccountNumber).getText()).length() == 0) {
                        changeToast = Toast.makeText(changeFragment.requireContext(), "Account number should not blank", 0);
                    } else {
                        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding12 = changeFragment.binding;
                        if (addOrChangeBankDetailsBinding12 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        if (String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding12.editTextConfirmAccountNumber).getText()).length() == 0) {
                            changeToast = Toast.makeText(changeFragment.requireContext(), "Confirm Account number should not blank", 0);
                        } else {
                            AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding13 = changeFragment.binding;
                            if (addOrChangeBankDetailsBinding13 == null) {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                            String changeAccountNumber = StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding13.editTextAccountNumber).getText())).toString();
                            AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding14 = changeFragment.binding;
                            if (addOrChangeBankDetailsBinding14 == null) {
                                KotlinHelpers.throwUninitialized("binding");
                                throw null;
                            }
                            // Example: account "0012" and confirm "0021" still differ after
                            // trimming, so the mismatch toast is shown.
                            if (!KotlinHelpers.areEqual(changeAccountNumber, StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding14.editTextConfirmAccountNumber).getText())).toString())) {
                                changeToast = Toast.makeText(changeFragment.requireContext(), "Account number mismatch!!", 0);
                            } else {
                                AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding15 = changeFragment.binding;
                                if (addOrChangeBankDetailsBinding15 == null) {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                                if (String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding15.editTextIfsc).getText()).length() != 0) {
                                    if (AppUtils.isNetworkAvailable(changeFragment.requireContext())) {
                                        // As in case 7, the loader is turned on before the view
                                        // model is read and the request is built.
                                        AppUtils.toggleLoader(changeFragment.requireContext(), true);
                                        ChangeBankDetailsViewModel changeBankDetailsViewModel = changeFragment.viewModel;
                                        if (changeBankDetailsViewModel == null) {
                                            KotlinHelpers.throwUninitialized("viewModel");
                                            throw null;
                                        }
                                        androidx.fragment.app.FragmentActivity changeHost = changeFragment.requireActivity();
                                        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding16 = changeFragment.binding;
                                        if (addOrChangeBankDetailsBinding16 == null) {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                        CharSequence trim8 = StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding16.editTextAccountNumber).getText()));
                                        String normalize9 = PhoneNumberNormalizer.normalize(trim8.toString());
                                        KotlinHelpers.assertNotNull(normalize9);
                                        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding17 = changeFragment.binding;
                                        if (addOrChangeBankDetailsBinding17 == null) {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                        CharSequence trim9 = StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding17.editTextIfsc).getText()));
                                        String normalize10 = PhoneNumberNormalizer.normalize(trim9.toString());
                                        KotlinHelpers.assertNotNull(normalize10);
                                        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding18 = changeFragment.binding;
                                        if (addOrChangeBankDetailsBinding18 == null) {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                        CharSequence trim10 = StringUtils.trim(String.valueOf(((AppCompatEditText) addOrChangeBankDetailsBinding18.editTextAccountHolder).getText()));
                                        String normalize11 = PhoneNumberNormalizer.normalize(trim10.toString());
                                        KotlinHelpers.assertNotNull(normalize11);
                                        // The arguments are in the order account number, IFSC,
                                        // holder name, matching the add-or-change branch.
                                        WalletWithdrawValidateBankRequest request2 = new WalletWithdrawValidateBankRequest(normalize9, normalize10, normalize11);
                                        // ValidateBankDetailsContinuation takes the place that
                                        // ValidateBankCoroutine has in case 7. It is built from
                                        // this fragment's own view model and host activity.
                                        changeBankDetailsViewModel.launch(new ValidateBankDetailsContinuation(changeBankDetailsViewModel, request2, changeHost, null));
                                        return;
                                    }
                                    ToastUtils.showToast(changeFragment.requireContext(), "Internet is not connected. Please check your connection and try again.");
                                    return;
                                }
                                changeToast = Toast.makeText(changeFragment.requireContext(), "Ifsc code should not blank", 0);
                            }
                        }
                    }
                }
                // Only the validation messages reach this show, each with duration 0
                // (Toast.LENGTH_SHORT). The request path and the no-network path return earlier.
                changeToast.show();
                return;
            // Action 9 throws a NullPointerException on every click, because throw null does. It
            // logs nothing and reads no owner field.
            case 9:
                // A Material date-picker action merged into this class; no screen of the app uses
                // it, and it never returned normally.
                throw null;

            // Clear button of a ClearableEditTextHelper. It empties the helper's field and then
            // calls onCleared.
            case 10:
                ClearableEditTextHelper clearHelper = (ClearableEditTextHelper) owner;
                EditText clearField = clearHelper.editText;
                // With no field attached, the click is ignored and onCleared is not called.
                if (clearField != null) {
                    Editable text = clearField.getText();
                    if (text != null) {
                        // clear empties the existing Editable in place instead of setting new
                        // text. The field keeps the same Editable, and its text watchers see the
                        // removal.
                        text.clear();
                    }
                    // Called even when the field's text was null, so listeners see a clear on
                    // every click that has a field.
                    clearHelper.onCleared();
                    return;
                }
                // No field attached: nothing is cleared and onCleared is not called.
                return;
            // The helper decides what the click does. This listener only forwards it, with no
            // logging, checks or network test.
            case 11:
                ((ClickActionHelper) owner).execute();
                return;
            // Password visibility toggle for a PasswordToggleHelper. Any action value not matched
            // by a case lands here, so such a value casts the owner to PasswordToggleHelper.
            default:
                PasswordToggleHelper toggleHelper = (PasswordToggleHelper) owner;
                TextView textView = toggleHelper.textView;
                if (textView != null) {
                    // The cursor position is saved first, because changing the transformation
                    // method can move it. It is restored afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    // The field is read again before its transformation is tested. Because
                    // textView was non-null above, this check only fails if the field changed in
                    // between.
                    TextView currentTextView = toggleHelper.textView;
                    // Masked text becomes plain, and anything else becomes masked. A field with
                    // some other transformation method therefore switches to masked.
                    if (currentTextView != null && (currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        // A null transformation method shows the characters as typed.
                        toggleHelper.textView.setTransformationMethod(null);
                    } else {
                        // getInstance returns a shared PasswordTransformationMethod, so every
                        // masked field uses the same object.
                        toggleHelper.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection. Setting that value
                    // would throw, so it is skipped.
                    if (selectionEnd >= 0) {
                        // Example: with the cursor after the sixth character, selectionEnd is 6,
                        // and the cursor is put back at 6 after the switch, so typing resumes in
                        // the same place.
                        toggleHelper.textView.setSelection(selectionEnd);
                    }
                    // Runs only when a text view is attached, after the masking and the cursor
                    // have both been updated.
                    toggleHelper.onToggled();
                    return;
                }
                // No text view attached: nothing changes and onToggled is not called.
                return;
        }
    }
}
