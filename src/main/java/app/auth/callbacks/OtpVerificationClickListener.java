/*
 * Click handler for OtpVerificationActivity, where kind 0 verifies the entered OTP and any other
 * kind asks for a new one. Verification logs the click and requires exactly four characters in the
 * OTP view. It encrypts the mobile number and the trimmed OTP with PhoneNumberNormalizer, adds the
 * stored otpSessionId and sends the request through the activity's view model when the network is
 * available. Resending logs the click and acts only while the resend label shows the resend_otp
 * text. It starts a ResendOtpTimer unless timerRunning is true, then sends a verify-mobile request
 * through the register view model.
 */
package app.auth.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp777.live.R;
import com.example.bidmanagement.activity.OtpVerificationActivity;
import com.example.bidmanagement.api.request.OtpVerifyRequest;
import com.example.bidmanagement.api.request.UserVerifyMobileRequest;
import com.example.bidmanagement.viewmodel.RegisterViewModel;
import com.mukeshsolanki.OtpView;

import app.databinding.OtpVerificationBinding;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.FragmentUiUtils;
import app.util2.AppUtils;
import app.intrinsics.PhoneNumberNormalizer;
import crashreport.ToastUtils;
import strings.StringUtils;

public final class OtpVerificationClickListener implements View.OnClickListener {
    public final int kind;
    public final OtpVerificationActivity activity;

    public OtpVerificationClickListener(OtpVerificationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(final View view) {
        int kind = this.kind;
        OtpVerificationActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int defaultValue = OtpVerificationActivity.DEFAULT_INT;
                    KotlinHelpers.assertParamNotNull(activity, "this$0");
                    Dialog dialog = AppUtils.dialog;
                    String label = activity.getResources().getString(R.string.verify);
                    KotlinHelpers.assertNotNullLabeled(label, "getString(...)");
                    AppUtils.logButtonClick(activity.logTag, label);
                    OtpVerificationBinding otpVerificationBinding = activity.binding;
                    if (otpVerificationBinding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    CharSequence text = ((OtpView) otpVerificationBinding.otpView).getText();
                    // The length is checked before trimming, so an entry like " 123" passes as
                    // four characters and is then sent as 123; a null or shorter entry shows the
                    // invalid-OTP message instead.
                    if (text != null && text.length() == 4) {
                        String sanitize = PhoneNumberNormalizer.encrypt(activity.getMobileNumber());
                        KotlinHelpers.assertNotNull(sanitize);
                        OtpVerificationBinding otpVerificationBinding2 = activity.binding;
                        if (otpVerificationBinding2 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        String sanitize2 = PhoneNumberNormalizer.encrypt(StringUtils.trim(String.valueOf(((OtpView) otpVerificationBinding2.otpView).getText())).toString());
                        KotlinHelpers.assertNotNull(sanitize2);
                        String sessionId = activity.otpSessionId;
                        // A null otpSessionId goes to throwUninitialized, and no request is built.
                        if (sessionId == null) {
                            KotlinHelpers.throwUninitialized("otpSessionId");
                            throw null;
                        }
                        // The argument order is the encrypted mobile number, the encrypted OTP,
                        // then the session id.
                        final OtpVerifyRequest otpVerifyRequest = new OtpVerifyRequest(sanitize, sanitize2, sessionId);
                        // When offline, only a toast is shown; nothing here clears the entered
                        // OTP, so it stays in the view for a retry.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            activity.getViewModel().verifyOtp(activity, otpVerifyRequest);
                        } else {
                            ToastUtils.showToast(activity, "Internet is not connected. Please check your connection and try again.");
                        }
                    } else {
                        String string = activity.getString(R.string.invalid_otp_entered);
                        KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                        FragmentUiUtils.showMessage(string);
                    }
                    break;
                }
            default:
                {
                    int defaultValue = OtpVerificationActivity.DEFAULT_INT;
                    KotlinHelpers.assertParamNotNull(activity, "this$0");
                    Dialog dialog = AppUtils.dialog;
                    AppUtils.logButtonClick(activity.logTag, "Resend");
                    OtpVerificationBinding otpVerificationBinding = activity.binding;
                    if (otpVerificationBinding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    // Comparing the label text against the resend_otp string makes the tap do
                    // nothing while the label shows anything else.
                    if (KotlinHelpers.areEqual(((AppCompatTextView) otpVerificationBinding.resendOtpText).getText().toString(), activity.getResources().getString(R.string.resend_otp))) {
                        // The timer is started before the network check, so an offline tap still
                        // starts it even though no request is sent; it is skipped when
                        // timerRunning is already true.
                        if (!activity.timerRunning) {
                            new ResendOtpTimer(activity, 0).start();
                        }
                        String sanitize3 = PhoneNumberNormalizer.encrypt(activity.getMobileNumber());
                        KotlinHelpers.assertNotNull(sanitize3);
                        final UserVerifyMobileRequest userVerifyMobileRequest = new UserVerifyMobileRequest(sanitize3);
                        // Resending goes through the view model from registerViewModelDelegate,
                        // not the one used for verifying the OTP.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            ((RegisterViewModel) activity.registerViewModelDelegate.getValue()).verifyMobile(activity, userVerifyMobileRequest);
                        } else {
                            ToastUtils.showToast(activity, "Internet is not connected. Please check your connection and try again.");
                        }
                    }
                    break;
                }
		}
	}
}
