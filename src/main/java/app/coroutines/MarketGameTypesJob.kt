/*
 * Fetches game types for the given request via safeApiCall and exposes a success through
 * gameResult; an error result is handed to handleErrorResponse and every other outcome is toasted.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.MarketGameTypesCoroutine
import app.network.safeApiCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.HomeViewModel
import crashreport.ToastUtils

suspend fun HomeViewModel.MarketGameTypesJob(
    layoutRequest: com.example.bidmanagement.api.request.MarketGameTypesRequest,
    activity: Activity
) {
    // A new call object is built on every invocation from the request and the view model's
    // repository.
    when (val res = MarketGameTypesCoroutine(layoutRequest, repository).safeApiCall()) {
        is SuccessResult -> {
            if (AppUtils.isMainThread()) {
                gameResult.value = res.data!!
            } else {
                gameResult.postValue(res.data!!)
            }
        }

        is ErrorResult -> handleErrorResponse(activity, res.exception)
        else -> ToastUtils.showToast(activity, (res as? WarningResult)?.message ?: ("not working"))
    }
}
