/*
 * Home-screen view model whose constructor stores the repository and creates seven empty LiveData
 * holders. placeBid and loadHomeData each build a job from this model and the calling activity and
 * hand it to the inherited launch. Failed calls go through handleErrorResponse, which hides the
 * loader and turns the error body into a toast. Two static helpers work directly on views: one
 * toggles the dashboard's main layout and wallet toolbar, and the other starts a scrolling marquee
 * on a text view.
 */
package com.example.bidmanagement.viewmodel;

import app.coroutines.SessionManager;
import app.coroutines.PlaceBidJob;
import app.coroutines.HomeDataJob;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.p_2;
import androidx.fragment.app.FragmentActivity;

import com.dp777.live.R;
import com.example.bidmanagement.activity.DashboardActivity;
import com.example.bidmanagement.api.request.BidPlaceRequest;

import crashreport.ToastUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;
import androidx.lifecycle.MutableLiveData;

public final class HomeViewModel extends SessionManager {

    public final MutableLiveData bidResult;
    public final MutableLiveData gameResult;
    public final MutableLiveData walletResult;
    public final MutableLiveData bannerResult;
    public final MutableLiveData profileResult;
    public final MutableLiveData marketResult;
    public final MutableLiveData statusResult;

    /**
     * No method of this class reads it; the launched jobs receive this model instead.
     */
    public final p_2 repository;

    /**
     * Hides the loader and shows the error of a failed call, as the static form does.
     */
    public final void handleErrorResponse(Activity activity, ResponseBody body) {
        // Delegates to the static form so both entry points share one parsing path.
        handleErrorResponse(this, activity, body);
    }

    // Hides the loader and shows the first reported error, or the response message otherwise.
    public static final void handleErrorResponse(HomeViewModel model, Activity activity, ResponseBody body) {
        // Hidden before any parsing, so the loader goes away even when the body cannot be read and
        // no toast follows.
        AppUtils.toggleLoader(activity, false);
        // A body that cannot be parsed is caught and only logged, so no toast is shown.
        try {
            // OkHttp's string() reads the whole body and closes it, so the body cannot be read
            // again afterwards.
            String response = body.string();
            JSONObject json = new JSONObject(response);
            String message = json.optString("message");
            // A body without "error" falls through to showing "message".
            JSONObject error = json.optJSONObject("error");
            // Example: {"message":"Failed","error":{"errorsPayload":{"errors":["Low
            // balance","Closed"]}}} shows only "Low balance"; with "errors":[] it shows "Failed".
            if (error != null && error.has("errorsPayload")) {
                // If errorsPayload is not an object or lacks an "errors" array, these opt calls
                // yield null and the next dereference throws into the catch.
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

    // When true, hides the dashboard's main views; the filter icon stays hidden either way.
    public static void setHomeViewsVisible(DashboardActivity activity, boolean isVisible) {
        if (isVisible) {
            {
                // Every lookup is null-checked, so views absent from the current layout are simply
                // skipped.
                CoordinatorLayout _coordinateLayout = activity.findViewById(R.id.coordinateLayout);
                if (_coordinateLayout != null) {
                    _coordinateLayout.setVisibility(View.GONE);
                }

                LinearLayoutCompat _llToolbarWallet = activity.findViewById(R.id.llToolbarWallet);
                if (_llToolbarWallet != null) {
                    _llToolbarWallet.setVisibility(View.GONE);
                }

                AppCompatImageView _imgFilter = activity.findViewById(R.id.img_filter);
                if (_imgFilter != null) {
                    _imgFilter.setVisibility(View.GONE);
                }

            }

        } else {
            {
                // Showing restores only the coordinator layout and the wallet toolbar to VISIBLE.
                CoordinatorLayout _coordinateLayout = activity.findViewById(R.id.coordinateLayout);
                if (_coordinateLayout != null) {
                    _coordinateLayout.setVisibility(View.VISIBLE);
                }

                LinearLayoutCompat _llToolbarWallet = activity.findViewById(R.id.llToolbarWallet);
                if (_llToolbarWallet != null) {
                    _llToolbarWallet.setVisibility(View.VISIBLE);
                }

                AppCompatImageView _imgFilter = activity.findViewById(R.id.img_filter);
                if (_imgFilter != null) {
                    _imgFilter.setVisibility(View.GONE);
                }

            }

        }
    }

    /**
     * Marquee scrolling needs all four settings: a single line, MARQUEE ellipsizing, a repeat
     * limit and the selected state.
     */
    public static void enableMarquee(AppCompatTextView textView) {
        textView.setSingleLine(true);
        // -1 repeats the marquee without limit.
        textView.setMarqueeRepeatLimit(-1);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // TextView scrolls a marquee only while it is selected or focused, so this call starts the
        // animation.
        textView.setSelected(true);
    }


    /**
     * Each holder starts with no value, so observers receive nothing until something posts to it.
     */
    public HomeViewModel(p_2 repository) {
        this.repository = repository;
        this.bidResult = new MutableLiveData();
        this.gameResult = new MutableLiveData();
        this.walletResult = new MutableLiveData();
        this.bannerResult = new MutableLiveData();
        this.profileResult = new MutableLiveData();
        this.marketResult = new MutableLiveData();
        this.statusResult = new MutableLiveData();
    }

    /**
     * Returns at once without a result; the job is built with this model, the request and the
     * activity.
     */
    public final void placeBid(FragmentActivity context, BidPlaceRequest request) {
        PlaceBidJob job = new PlaceBidJob(this, request, context, null);
        this.launch(job);
    }

    /**
     * Reloads the wallet balance of the home screens (HomeDataJob into bannerResult), e.g. after a
     * bid is placed.
     */
    public final void loadHomeData(Activity activity) {
        // Like placeBid but with no request object: only this model and the activity go to the
        // job.
        HomeDataJob job = new HomeDataJob(this, activity, null);
        this.launch(job);
    }
}
