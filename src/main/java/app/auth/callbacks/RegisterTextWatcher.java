/*
 * Registration-screen text watcher whose type picks which field rule runs on each change. Type 0
 * checks whether a 10-character mobile number is taken. Type 1 cleans the username and checks it
 * once it reaches 10 characters. Any other type guards the MPIN field and, at 4 digits, asks for
 * verification of the mobile number. A server call is made only when AppUtils reports a network,
 * and the loader is shown first; with no network a toast appears instead.
 */
package app.auth.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.bidmanagement.activity.RegisterActivity;
import com.example.bidmanagement.api.request.UserMobileTakenRequest;
import com.example.bidmanagement.api.request.UserNameTakenRequest;
import com.example.bidmanagement.api.request.UserVerifyMobileRequest;
import com.example.bidmanagement.viewmodel.RegisterViewModel;

import java.util.Objects;
import java.util.regex.Pattern;

import app.intrinsics.PhoneNumberNormalizer;
import app.coroutines.UserNameTakenAction;
import strings.StringUtils;
import crashreport.ToastUtils;
import app.util2.AppUtils;

public final class RegisterTextWatcher implements TextWatcher {
    public final int type;
    public final RegisterActivity activity;

    public RegisterTextWatcher(RegisterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0: {
                // Reads the mobile field itself, not s, and fires on any change that leaves
                // exactly 10 characters, so editing within a full number sends another check.
                if (String.valueOf(((AppCompatEditText) activity.binding.edittextMobileNumber).getText()).length() == 10) {
                    ToastUtils.hideKeyboard(activity, (AppCompatEditText) activity.binding.edittextMobileNumber);
                    String phoneNumber = PhoneNumberNormalizer.normalize(
                            StringUtils.trim(String.valueOf(((AppCompatEditText) activity.binding.edittextMobileNumber).getText())).toString());
                    // Throws NullPointerException if normalize returns null, before any request is
                    // built.
                    Objects.requireNonNull(phoneNumber);
                    UserMobileTakenRequest request = new UserMobileTakenRequest(phoneNumber);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // The loader goes on just before the view model call; on the no-network
                        // path nothing is sent and the loader is not touched.
                        AppUtils.toggleLoader(activity, true);
                        activity.getViewModel().checkMobileTaken(activity, request);
                    } else {
                        ToastUtils.showToast(
                                activity,
                                "Internet is not connected. Please check your connection and try again.");
                    }
                }
                return;
            }

            case 1: {
                // Each rewrite moves the cursor to the end of the new text, because setText would
                // otherwise reset the selection.
                if (StringUtils.contains(String.valueOf(s), " ")) {
                    ((AppCompatEditText) activity.binding.edittextUserName).setText(
                            StringUtils.replace(String.valueOf(s), " ", ""));
                    ((AppCompatEditText) activity.binding.edittextUserName).setSelection(
                            ((AppCompatEditText) activity.binding.edittextUserName).getText().length());
                }

                // Each filter tests the original s, not the text written by the previous filter;
                // for example s = "ab1" becomes "ab".
                String withoutDigits = Pattern.compile("\\d").matcher(String.valueOf(s)).replaceAll("");
                if (!String.valueOf(s).equals(withoutDigits)) {
                    ((AppCompatEditText) activity.binding.edittextUserName).setText(withoutDigits);
                    ((AppCompatEditText) activity.binding.edittextUserName).setSelection(withoutDigits.length());
                }
                // \W removes anything other than letters, digits and underscore, so "ab#_c"
                // becomes "ab_c"; spaces are removed here too.
                String withoutSymbols = Pattern.compile("\\W").matcher(String.valueOf(s)).replaceAll("");
                if (!String.valueOf(s).equals(withoutSymbols)) {
                    ((AppCompatEditText) activity.binding.edittextUserName).setText(withoutSymbols);
                    ((AppCompatEditText) activity.binding.edittextUserName).setSelection(withoutSymbols.length());
                }

                // The length test reads the field after the rewrites above, so only a cleaned
                // 10-character name is sent.
                if (String.valueOf(((AppCompatEditText) activity.binding.edittextUserName).getText()).length() == 10) {

                    ToastUtils.hideKeyboard(activity, (AppCompatEditText) activity.binding.edittextUserName);

                    UserNameTakenRequest request = new UserNameTakenRequest(
                            StringUtils.trim(
                                    String.valueOf(((AppCompatEditText) activity.binding.edittextUserName).getText())
                            ).toString());
                    if (AppUtils.isNetworkAvailable(activity)) {

                        AppUtils.toggleLoader(activity, true);
                        RegisterViewModel model = activity.getViewModel();
                        // The username check runs as a UserNameTakenAction launched on the view
                        // model, not through a direct view model method as in the mobile check.
                        model.launch(new UserNameTakenAction(model, request, activity, null));
                    } else {
                        ToastUtils.showToast(
                                activity,
                                "Internet is not connected. Please check your connection and try again.");
                    }
                }
                return;
            }

            default: {
                // A leading 0 clears the whole MPIN field, so no MPIN can start with 0, and the
                // length check is skipped for that change.
                if (StringUtils.startsWith(String.valueOf(((AppCompatEditText) activity.binding.edittextMPIN).getText()), "0", false)) {
                    ((AppCompatEditText) activity.binding.edittextMPIN).setText("");
                } else {
                    if (String.valueOf(((AppCompatEditText) activity.binding.edittextMPIN).getText()).length() == 4) {
                        ToastUtils.hideKeyboard(activity, (AppCompatEditText) activity.binding.edittextMPIN);

                        // At 4 MPIN digits, the request carries the mobile number field, not the
                        // MPIN, normalized the same way as in type 0.
                        String phoneNumber = PhoneNumberNormalizer.normalize(
                                StringUtils.trim(String.valueOf(((AppCompatEditText) activity.binding.edittextMobileNumber).getText())).toString());
                        Objects.requireNonNull(phoneNumber);
                        UserVerifyMobileRequest request = new UserVerifyMobileRequest(phoneNumber);
                        if (AppUtils.isNetworkAvailable(activity)) {

                            AppUtils.toggleLoader(activity, true);
                            activity.getViewModel().verifyMobile(activity, request);
                        } else {
                            ToastUtils.showToast(
                                    activity,
                                    "Internet is not connected. Please check your connection and try again.");
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {}
}
