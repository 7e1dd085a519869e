package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.MutableLiveData;

import crashreport.ToastUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;

import app.intrinsics.FragmentUiUtils;

/**
 * Holds the withdraw request and withdraw result holders.
 */
public final class WithdrawFundViewModel extends SessionManager {

    public final p_2 repository;
    public final MutableLiveData withdrawRequest;
    public final MutableLiveData withdrawResult;

    /**
     * Hides the loader and shows the error of a failed call, as the static form does.
     */
    public final void handleErrorResponse(Activity activity, ResponseBody body) {
        handleErrorResponse(this, activity, body);
    }

    // Hides the loader and shows the first reported error, or the response message otherwise.
    public static final void handleErrorResponse(WithdrawFundViewModel model, Activity activity, ResponseBody body) {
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

    public final void openWhatsApp(Context context, String mobileNumber) {
        String url = "https://wa.me/".concat(mobileNumber);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));

        // Without a handler for the link, startActivity throws ActivityNotFoundException, which is
        // turned into a message instead of a crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FragmentUiUtils.showMessage("WhatsApp is not installed on your device");
        }

    }

    public WithdrawFundViewModel(p_2 repository) {
        this.repository = repository;
        this.withdrawRequest = new MutableLiveData();
        this.withdrawResult = new MutableLiveData();
    }
}
