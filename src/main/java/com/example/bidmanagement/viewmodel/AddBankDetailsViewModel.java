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
 * Holds one result holder for adding bank details and one for updating them, plus the repository.
 */
public final class AddBankDetailsViewModel extends SessionManager {

    public final p_2 repository;
    public final MutableLiveData addResult;
    public final MutableLiveData updateResult;

    /**
     * Hides the loader and shows the error of a failed call, as the static form does.
     */
    public final void handleErrorResponse(Activity activity, ResponseBody body) {
        handleErrorResponse(this, activity, body);
    }

    // Hides the loader and shows the first reported error, or the response message otherwise.
    public static final void handleErrorResponse(AddBankDetailsViewModel model, Activity activity, ResponseBody body) {
        AppUtils.toggleLoader(activity, false);

        // A body that cannot be parsed is caught and only logged, so no toast is shown.
        try {
            String response = body.string();
            JSONObject json = new JSONObject(response);
            String message = json.optString("message");
            // When "error" is absent, a body carrying only "message" shows that message.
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

    public AddBankDetailsViewModel(p_2 repository) {
        this.repository = repository;
        this.addResult = new MutableLiveData();
        this.updateResult = new MutableLiveData();
    }
}
