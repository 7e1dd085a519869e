package com.example.bidmanagement.viewmodel;

import app.coroutines.SaveSettingsAction;
import app.coroutines.SessionManager;

import android.app.Activity;

import androidx.emoji2.text.p_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.example.bidmanagement.api.request.SaveSettingsRequest;

import crashreport.ToastUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;

/**
 * Holds the results for loading settings and saving them.
 */
public final class SettingsViewModel extends SessionManager {

    public final MutableLiveData settingsResult;
    public final MutableLiveData saveResult;
    public final p_2 repository;

    /**
     * Hides the loader and shows the error of a failed call, as the static form does.
     */
    public final void handleErrorResponse(Activity activity, ResponseBody body) {
        handleErrorResponse(this, activity, body);
    }

    // Hides the loader and shows the first reported error, or the response message otherwise.
    public static final void handleErrorResponse(SettingsViewModel model, Activity activity, ResponseBody body) {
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

    public SettingsViewModel(p_2 repository) {
        this.repository = repository;
        this.settingsResult = new MutableLiveData();
        this.saveResult = new MutableLiveData();
    }

    /**
     * The save request runs as a job in this model's launch scope.
     */
    public final void saveSettings(FragmentActivity context, SaveSettingsRequest request) {
        SaveSettingsAction job = new SaveSettingsAction(this, request, context, null);
        this.launch(job);
    }
}
