/*
 * Drives the sign-up and login requests. Each of the four request methods wraps its request and
 * the calling activity in a job, passes it to the inherited launch and returns at once. Eight
 * LiveData holders, created empty in the constructor, sit alongside the stored repository. Failed
 * calls become a toast through handleErrorResponse, which hides the loader first and then picks
 * the first error from the body or falls back to its top-level message.
 */
package com.example.bidmanagement.viewmodel;

import app.coroutines.UserMobileTakenCoroutine;
import app.coroutines.UserSetMpinCoroutine;
import app.coroutines.VerifyMobileAction;
import app.coroutines.SessionManager;
import app.coroutines.LoginWithMpinCoroutine;

import android.app.Activity;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.MutableLiveData;

import com.example.bidmanagement.api.request.LoginWithMpinRequest;
import com.example.bidmanagement.api.request.UserMobileTakenRequest;
import com.example.bidmanagement.api.request.UserSetMpinRequest;
import com.example.bidmanagement.api.request.UserVerifyMobileRequest;

import crashreport.ToastUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;

import app.auth.callbacks.BaseFlowActivity;

public final class RegisterViewModel extends SessionManager {

    public final MutableLiveData mobileTakenResult;
    public final MutableLiveData mpinResult;
    public final MutableLiveData verifyMobileResult;
    public final MutableLiveData otpResult;
    public final MutableLiveData registerResult;
    public final MutableLiveData loginResult;
    public final MutableLiveData profileResult;
    public final MutableLiveData sessionResult;
    public final p_2 repository;

    /**
     * The only launcher here that needs a BaseFlowActivity rather than a plain Activity.
     */
    public final void checkMobileTaken(BaseFlowActivity context, UserMobileTakenRequest request) {
        UserMobileTakenCoroutine job = new UserMobileTakenCoroutine(this, request, context, null);
        this.launch(job);
    }

    public final void setMpin(Activity context, UserSetMpinRequest request) {
        UserSetMpinCoroutine job = new UserSetMpinCoroutine(this, request, context, null);
        this.launch(job);
    }

    public final void verifyMobile(Activity context, UserVerifyMobileRequest request) {
        // The fixed string "normal" is always passed to the job; callers of this method cannot
        // choose another value.
        VerifyMobileAction job = new VerifyMobileAction(this, request, "normal", context, null);
        this.launch(job);
    }

    /**
     * Logs in with the MPIN; the response lands in otpResult.
     */
    public final void loginwithmpin(LoginWithMpinRequest request, Activity context) {
        // Takes the request before the context, the reverse of the order used by the other three
        // launchers.
        LoginWithMpinCoroutine job = new LoginWithMpinCoroutine(this, request, context, null);
        this.launch(job);
    }

    /**
     * Hides the loader and shows the error of a failed call, as the static form does.
     */
    public final void handleErrorResponse(Activity activity, ResponseBody body) {
        // Delegates to the static form so both entry points share one parsing path.
        handleErrorResponse(this, activity, body);
    }

    // Hides the loader and shows the first reported error, or the response message otherwise.
    public static final void handleErrorResponse(RegisterViewModel model, Activity activity, ResponseBody body) {
        // Hidden first, so the loader goes away even when parsing fails.
        AppUtils.toggleLoader(activity, false);
        // Any failure while reading or parsing the body lands in the catch and is only logged, so
        // no toast appears.
        try {
            // string() consumes the body, so it cannot be read a second time.
            String response = body.string();
            JSONObject json = new JSONObject(response);
            String message = json.optString("message");
            // A missing "error" object falls back to the "message" toast.
            JSONObject error = json.optJSONObject("error");
            // Example: an error with errorsPayload {"errors":["Mobile taken"]} shows "Mobile
            // taken"; an empty errors array shows the top-level message instead.
            if (error != null && error.has("errorsPayload")) {
                // A missing "errors" array makes errors null, and errors.length() then throws into
                // the catch.
                JSONArray errors = error.optJSONObject("errorsPayload").optJSONArray("errors");
                ArrayList messages = new ArrayList();
                int index = 0;

                // Entries are copied in order, so index 0 of the list holds the first server
                // error.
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

    /**
     * All eight holders start with no value.
     */
    public RegisterViewModel(p_2 repository) {
        this.repository = repository;
        this.mobileTakenResult = new MutableLiveData();
        this.mpinResult = new MutableLiveData();
        this.verifyMobileResult = new MutableLiveData();
        this.otpResult = new MutableLiveData();
        this.registerResult = new MutableLiveData();
        this.loginResult = new MutableLiveData();
        this.profileResult = new MutableLiveData();
        this.sessionResult = new MutableLiveData();
    }
}
