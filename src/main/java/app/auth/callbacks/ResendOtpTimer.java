/*
 * Countdown that drives the resend-OTP label on one of two screens: type 0 updates
 * OtpVerificationActivity and any other type updates VerifyMobileActivity. Each tick writes the
 * remaining seconds and marks that screen's timer as running. On finish, the label becomes the
 * resend text and the flag is cleared.
 */
package app.auth.callbacks;

import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp777.live.R;
import com.example.bidmanagement.activity.MyBaseActivity;
import com.example.bidmanagement.activity.OtpVerificationActivity;
import com.example.bidmanagement.activity.VerifyMobileActivity;

public final class ResendOtpTimer extends CountDownTimer {
    public final int type;
    public final MyBaseActivity activity;
    /**
     * Decremented once per tick, separately from millisUntilFinished; the first tick shows
     * "00:60", then "00:59", and so on.
     */
    public int secondsRemaining = 60;

    public ResendOtpTimer(MyBaseActivity activity, int type) {
        // Runs about 60.2 seconds in total, with a tick every 1000 ms.
        super(60200L, 1000L);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (type) {
            case 0: {
                OtpVerificationActivity otpActivity = (OtpVerificationActivity) activity;
                ((AppCompatTextView) otpActivity.binding.textViewResend).setText("Resend OTP in 00:" + String.format("%02d", secondsRemaining));
                // %02d pads single digits, so 5 shows as "00:05"; the value is displayed before it
                // is decremented.
                secondsRemaining--;
                otpActivity.setTimerStarted(true);
                return;
            }
            default: {
                VerifyMobileActivity verifyActivity = (VerifyMobileActivity) activity;
                ((AppCompatTextView) verifyActivity.binding.textViewResend).setText("Resend OTP in 00:" + String.format("%02d", secondsRemaining));
                secondsRemaining--;
                verifyActivity.isTimerStarted = true;
                return;
            }
        }
    }

    @Override
    public final void onFinish() {
        switch (type) {
            case 0: {
                OtpVerificationActivity otpActivity = (OtpVerificationActivity) activity;
                ((AppCompatTextView) otpActivity.binding.textViewResend).setText("00:01");
                ((AppCompatTextView) otpActivity.binding.textViewResend).setText(
                        otpActivity.getResources().getString(R.string.resend_otp));
                otpActivity.setTimerStarted(false);
                return;
            }
            default: {
                // The literal "Resend" set here is the exact text VerifyMobileClickListener
                // compares before it allows a resend, so the two must stay in step.
                VerifyMobileActivity verifyActivity = (VerifyMobileActivity) activity;
                ((AppCompatTextView) verifyActivity.binding.textViewResend).setText("00:01");
                ((AppCompatTextView) verifyActivity.binding.textViewResend).setText("Resend");
                verifyActivity.isTimerStarted = false;
                return;
            }
        }
    }
}
