/*
 * Runs the refresh-token call via safeApiCall and publishes its data to statusResult; an error
 * result is passed with the activity to handleErrorResponse, and any other result is toasted.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.RefreshTokenCoroutine
import app.network.safeApiCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.HomeViewModel
import crashreport.ToastUtils

suspend fun HomeViewModel.HomeStatusJob(
    activity: Activity
) {
    when (val res = RefreshTokenCoroutine(repository).safeApiCall()) {
        is SuccessResult -> {
            // A success whose data is null throws here, because both branches force the data to be
            // non-null.
            if (AppUtils.isMainThread()) {
                statusResult.value = res.data!!
            } else {
                statusResult.postValue(res.data!!)
            }
        }

        is ErrorResult -> handleErrorResponse(activity, res.exception)
        else -> ToastUtils.showToast(activity, (res as? WarningResult)?.message ?: ("not working"))
    }
}
