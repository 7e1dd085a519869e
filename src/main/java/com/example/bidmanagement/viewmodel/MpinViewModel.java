package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

import android.app.Activity;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.MutableLiveData;

import crashreport.ToastUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;

/**
 * Holds the result holders for setting, verifying and resetting the MPIN.
 */
public final class MpinViewModel extends SessionManager {

    public final MutableLiveData mpinSetResult;
    public final MutableLiveData mpinVerifyResult;
    public final MutableLiveData mpinResetResult;
    public final p_2 repository;

    /**
     * Hides the loader and shows the error of a failed call, as the static form does.
     */
    public final void handleErrorResponse(Activity activity, ResponseBody body) {
        handleErrorResponse(this, activity, body);
    }

    // Hides the loader and shows the first reported error, or the response message otherwise.
    public static final void handleErrorResponse(MpinViewModel model, Activity activity, ResponseBody body) {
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

    public MpinViewModel(p_2 repository) {
        this.repository = repository;
        this.mpinSetResult = new MutableLiveData();
        this.mpinVerifyResult = new MutableLiveData();
        this.mpinResetResult = new MutableLiveData();
    }
}
