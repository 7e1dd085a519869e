/*
 * Submits the new MPIN request through safeApiCall for MpinViewModel and places the successful
 * response in mpinResetResult; an error result is routed to handleErrorResponse and any other
 * result to a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.ResetMpinCall
import app.network.safeApiCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.MpinViewModel
import crashreport.ToastUtils

suspend fun MpinViewModel.SetMpinJob(
    layoutRequest: com.example.bidmanagement.api.request.UserSetMpinRequest, activity: Activity
) {
    when (val res = ResetMpinCall(layoutRequest, repository).safeApiCall()) {
        is SuccessResult -> {
            if (AppUtils.isMainThread()) {
                mpinResetResult.value = res.data!!
            } else {
                // Off the main thread the update is queued with postValue, so the new value
                // appears only after the main thread handles it.
                mpinResetResult.postValue(res.data!!)
            }
        }

        is ErrorResult -> handleErrorResponse(activity, res.exception)
        else -> ToastUtils.showToast(activity, (res as? WarningResult)?.message ?: ("not working"))
    }
}
