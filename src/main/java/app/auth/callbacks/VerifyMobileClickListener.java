/*
 * Click handler for the mobile verification screen: type 0 submits registration with the entered
 * OTP and any other type resends the OTP. Submitting needs exactly 4 OTP characters and sends a
 * RegisterRequest, built from activity fields, through a coroutine on
 * VerifyMobileActivityViewModel. Resending acts only when the label reads exactly "Resend". It
 * restarts the countdown if none is running and asks RegisterViewModel to verify the mobile number
 * again.
 */
package app.auth.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp777.live.R;
import com.example.bidmanagement.activity.VerifyMobileActivity;
import com.example.bidmanagement.api.request.RegisterRequest;
import com.example.bidmanagement.api.request.UserVerifyMobileRequest;
import com.example.bidmanagement.viewmodel.RegisterViewModel;
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel;
import com.mukeshsolanki.OtpView;

import java.util.Objects;

import app.intrinsics.PhoneNumberNormalizer;
import app.intrinsics.FragmentUiUtils;
import app.bid.callbacks.ActivityUtils;
import app.coroutines.VerifyMobileRegisterContinuation;
import prefs.PreferenceStore;
import strings.StringUtils;
import app.util2.AppUtils;
import crashreport.ToastUtils;

public final class VerifyMobileClickListener implements View.OnClickListener {
    public final int type;
    public final VerifyMobileActivity activity;

    public VerifyMobileClickListener(VerifyMobileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0: {
                AppUtils.logButtonClick(activity.logTag, activity.getResources().getString(R.string.verify));

                CharSequence otpText = ((OtpView) activity.binding.editTextOtp).getText();
                // A null OTP, or one not exactly 4 characters long, skips the request and shows
                // the invalid-OTP message instead.
                if (otpText != null && otpText.length() == 4) {

                    ActivityUtils.hideKeyboard(activity);
                    // The FCM token is read from PreferenceStore with an empty default, and
                    // String.valueOf turns a null result into the text "null".
                    String userFcmId = String.valueOf(PreferenceStore.getFcmToken(""));
                    // mobileNumber, mpin and the OTP each go through normalize, and any null
                    // result throws NullPointerException before the request exists.
                    String phoneNumber = PhoneNumberNormalizer.normalize(activity.mobileNumber);
                    Objects.requireNonNull(phoneNumber);
                    String userPassword = PhoneNumberNormalizer.normalize(activity.mpin);
                    Objects.requireNonNull(userPassword);
                    String otp = PhoneNumberNormalizer.normalize(
                            StringUtils.trim(String.valueOf(((OtpView) activity.binding.editTextOtp).getText())).toString());
                    Objects.requireNonNull(otp);
                    // Argument order follows RegisterRequest's constructor: token, phone, MPIN as
                    // the password, OTP, session id, device id, user name.
                    RegisterRequest request = new RegisterRequest(
                            userFcmId,
                            phoneNumber,
                            userPassword,
                            otp,
                            activity.otpSessionId,
                            AppUtils.getDeviceId(activity),
                            activity.userName
                    );
                    if (AppUtils.isNetworkAvailable(activity)) {

                        VerifyMobileActivityViewModel model =
                                (VerifyMobileActivityViewModel) activity.verifyMobileViewModelDelegate.getValue();
                        model.launch(new VerifyMobileRegisterContinuation(model, request, activity, null));
                    } else {
                        ToastUtils.showToast(activity,
                                "Internet is not connected. Please check your connection and try again."
                        );
                    }
                } else {
                    FragmentUiUtils.showMessage(activity.getString(R.string.invalid_otp_entered));
                }
                return;
            }

            default: {
                AppUtils.logButtonClick(activity.logTag, "Resend");
                // While the countdown runs, the label reads "Resend OTP in 00:NN", so clicks are
                // ignored until ResendOtpTimer.onFinish writes "Resend".
                if (((AppCompatTextView) activity.binding.textViewResend).getText().toString().equals("Resend")) {
                    // The timer starts before the network check, so the countdown restarts even
                    // when no request can be sent.
                    if (!activity.isTimerStarted) new ResendOtpTimer(activity, 1).start();

                    String phoneNumber = PhoneNumberNormalizer.normalize(activity.mobileNumber);
                    Objects.requireNonNull(phoneNumber);
                    // This is the same request type used for the first verification; the mobile
                    // number is normalized and null-checked as above.
                    UserVerifyMobileRequest request = new UserVerifyMobileRequest(phoneNumber);
                    if (AppUtils.isNetworkAvailable(activity)) {

                        ((RegisterViewModel) activity.registerViewModelDelegate.getValue()).verifyMobile(
                                activity, request
                        );
                    } else {
                        ToastUtils.showToast(activity,
                                "Internet is not connected. Please check your connection and try again."
                        );
                    }
                }
                return;
            }
        }
    }
}
