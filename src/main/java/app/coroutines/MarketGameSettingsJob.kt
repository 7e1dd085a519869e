/*
 * Sends the given settings request through safeApiCall and stores the successful response in
 * walletResult; error results go to handleErrorResponse and all other outcomes become a toast on
 * the activity.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.MarketGameSettingsCoroutine
import app.network.safeApiCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.HomeViewModel
import crashreport.ToastUtils

suspend fun HomeViewModel.MarketGameSettingsJob(
    layoutRequest: com.example.bidmanagement.api.request.MarketGameSettingsRequest,
    activity: Activity
) {
    when (val res = MarketGameSettingsCoroutine(layoutRequest, repository).safeApiCall()) {
        is SuccessResult -> {
            // On the main thread the value is set at once; from another thread postValue delivers
            // it later.
            if (AppUtils.isMainThread()) {
                walletResult.value = res.data!!
            } else {
                walletResult.postValue(res.data!!)
            }
        }

        is ErrorResult -> handleErrorResponse(activity, res.exception)
        else -> ToastUtils.showToast(activity, (res as? WarningResult)?.message ?: ("not working"))
    }
}
