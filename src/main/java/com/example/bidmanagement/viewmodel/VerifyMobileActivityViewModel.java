package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;
import app.coroutines.VerifyMobileOtpContinuation;
import app.coroutines.VerifyMobileRegisterContinuation;

import android.app.Activity;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.MutableLiveData;

import com.example.bidmanagement.api.request.OtpVerifyRequest;
import com.example.bidmanagement.api.request.RegisterRequest;

import crashreport.ToastUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;

/**
 * Holds the results for OTP verification and resend.
 */
public final class VerifyMobileActivityViewModel extends SessionManager {

    public final MutableLiveData verifyResult;
    public final MutableLiveData resendResult;

    public final p_2 repository;

    /**
     * Hides the loader and shows the error of a failed call, as the static form does.
     */
    public final void handleErrorResponse(Activity activity, ResponseBody body) {
        handleErrorResponse(this, activity, body);
    }

    // Hides the loader and shows the first reported error, or the response message otherwise.
    public static final void handleErrorResponse(VerifyMobileActivityViewModel model, Activity activity, ResponseBody body) {
        AppUtils.toggleLoader(activity, false);

        // A body that cannot be parsed is caught and only logged, so no toast is shown.
        try {
            String response = body.string();
            JSONObject json = new JSONObject(response);
            String message = json.optString("message");
            // A body without "error" falls through to showing "message".
            JSONObject error = json.optJSONObject("error");
            if (error != null && error.has("errorsPayload")) {
                JSONArray errors = error.optJSONObject("errorsPayload").optJSONArray("errors");
                ArrayList messages = new ArrayList();
                int index = 0;

                for(int length = errors.length(); index < length; ++index) {
                    String errorText = errors.getString(index);
                    messages.add(errorText);
                }

                // Only the first error is shown; with none, the message is.
                ToastUtils.showToast(activity, messages.isEmpty() ? message : (String)messages.get(0));
            } else {
                ToastUtils.showToast(activity, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public VerifyMobileActivityViewModel(p_2 repository) {
        this.repository = repository;
        this.verifyResult = new MutableLiveData();
        this.resendResult = new MutableLiveData();
    }

    public final void verifyOtp(Activity context, OtpVerifyRequest request) {
        VerifyMobileOtpContinuation job = new VerifyMobileOtpContinuation(this, request, context, null);
        this.launch(job);
    }

    /**
     * Registers the user after the OTP step; the response lands in verifyResult.
     */
    public final void registerUser(RegisterRequest request, Activity context) {
        VerifyMobileRegisterContinuation job = new VerifyMobileRegisterContinuation(this, request, context, null);
        this.launch(job);
    }
}
