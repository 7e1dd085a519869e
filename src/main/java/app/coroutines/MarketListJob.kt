/*
 * Wraps one market list request in safeApiCall and matches the returned result by its type; the
 * HomeViewModel receiver supplies both the repository used by the call and the marketResult that
 * receives the data.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.MarketListCoroutine
import app.network.safeApiCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.HomeViewModel
import crashreport.ToastUtils

/**
 * Fetches the market list; success feeds marketResult, errors go to handleErrorResponse, and
 * any other result becomes a toast.
 */
suspend fun HomeViewModel.MarketListJob(
    layoutRequest: com.example.bidmanagement.api.request.MarketListRequest,
    activity: Activity
) {
    // Only success and error are matched by name; everything else falls through to the toast,
    // including a WarningResult whose message is null, which shows the fixed fallback text.
    when (val res = MarketListCoroutine(layoutRequest, repository).safeApiCall()) {
        is SuccessResult -> {
            if (AppUtils.isMainThread()) {
                marketResult.value = res.data!!
            } else {
                marketResult.postValue(res.data!!)
            }
        }

        is ErrorResult -> handleErrorResponse(activity, res.exception)
        else -> ToastUtils.showToast(activity, (res as? WarningResult)?.message ?: ("not working"))
    }
}
