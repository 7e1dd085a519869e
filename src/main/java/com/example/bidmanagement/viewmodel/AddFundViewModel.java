package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

import android.app.Activity;

import androidx.emoji2.text.p_2;

import crashreport.ToastUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds one result holder each for fund add, payment, coupon and status calls.
 */
public final class AddFundViewModel extends SessionManager {

    public final p_2 repository;
    public final MutableLiveData addFundResult;
    public final MutableLiveData paymentResult;
    public final MutableLiveData couponResult;
    public final MutableLiveData statusResult;

    /**
     * Hides the loader and shows the error of a failed call, as the static form does.
     */
    public final void handleErrorResponse(Activity activity, ResponseBody body) {
        handleErrorResponse(this, activity, body);
    }

    // Hides the loader and shows the first reported error, or the response message otherwise.
    public static final void handleErrorResponse(AddFundViewModel model, Activity activity, ResponseBody body) {
        AppUtils.toggleLoader(activity, false);
        // A body that cannot be parsed is caught and only logged, so no toast is shown.
        try {
            String response = body.string();
            JSONObject json = new JSONObject(response);
            String message = json.optString("message");
            // The "message" fallback runs when "error" is missing or has no "errorsPayload".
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

    public AddFundViewModel(p_2 repository) {
        this.repository = repository;
        this.addFundResult = new MutableLiveData();
        this.paymentResult = new MutableLiveData();
        this.couponResult = new MutableLiveData();
        this.statusResult = new MutableLiveData();
    }
}
