/*
 * Set-new-PIN screen text watcher. Type 0 moves focus to the new MPIN field once the watched text
 * reaches 4 characters. Any other type, at 4 characters, verifies the OTP for activity.mobile with
 * the activity's session id. Verification runs as an OtpVerifyCoroutine launched on the register
 * view model, and only when both the OTP and new MPIN fields hold text and a network is available.
 */
package app.auth.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.dp777.live.R;
import com.example.bidmanagement.activity.SetNewPinActivity;
import com.example.bidmanagement.api.request.OtpVerifyRequest;
import com.example.bidmanagement.viewmodel.RegisterViewModel;

import java.util.Objects;

import app.intrinsics.PhoneNumberNormalizer;
import app.coroutines.OtpVerifyCoroutine;
import crashreport.ToastUtils;
import app.util2.AppUtils;

public final class SetNewPinTextWatcher implements TextWatcher {
    public final int type;
    public final SetNewPinActivity activity;

    public SetNewPinTextWatcher(SetNewPinActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        switch (type) {
            case 0:
                if (s.length() == 4) {
                    // Focus in touch mode is enabled first so that requestFocus can take effect on
                    // the new MPIN field.
                    activity.binding.editTextNewMpin.setFocusableInTouchMode(true);
                    activity.binding.editTextNewMpin.requestFocus();
                }
                return;
            default:
                if (s.length() == 4) {
                    AppUtils.logButtonClick(activity.logTag, activity.getResources().getString(R.string.recover));

                    ToastUtils.hideKeyboard(activity, activity.binding.editTextOtp);
                    // Both fields must be non-empty; if either is empty, a short "Please enter
                    // otp" toast is shown and nothing is sent.
                    if (!TextUtils.isEmpty(activity.binding.editTextOtp.getText()) && !TextUtils.isEmpty(activity.binding.editTextNewMpin.getText())) {

                        // The OTP text goes through PhoneNumberNormalizer.normalize, and a null
                        // result throws NullPointerException before the request is built.
                        String otp = PhoneNumberNormalizer.normalize(String.valueOf(activity.binding.editTextOtp.getText()));
                        Objects.requireNonNull(otp);
                        OtpVerifyRequest request = new OtpVerifyRequest(
                                activity.mobile,
                                otp,
                                activity.otpSessionId);
                        if (AppUtils.isNetworkAvailable(activity)) {

                            // The loader is turned on only when the request is actually launched;
                            // without a network a toast is shown instead.
                            AppUtils.toggleLoader(activity, true);
                            RegisterViewModel model = activity.getRegisterViewModel();
                            model.launch(new OtpVerifyCoroutine(model, request, activity, null));
                        } else {
                            ToastUtils.showToast(
                                    activity,
                                    "Internet is not connected. Please check your connection and try again.");
                        }
                    } else {
                        Toast.makeText(
                                activity,
                                "Please enter otp",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {}
}
