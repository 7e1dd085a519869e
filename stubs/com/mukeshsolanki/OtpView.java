package com.mukeshsolanki;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the OTP input view of an outside library (com.mukeshsolanki:android-otpview-pinview)
 * that can't be had here. The app only uses it as a text field (getText, setText, requestFocus,
 * text watchers), so a plain EditText serves.
 */
public class OtpView extends AppCompatEditText {

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
