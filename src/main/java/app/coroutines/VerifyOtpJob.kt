/*
 * Verifies an OTP request through safeApiCall for MpinViewModel and stores a successful response
 * in mpinSetResult; an error result goes to handleErrorResponse with the activity, and any other
 * result is shown as a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.OtpVerifyCoroutine
import app.network.safeApiCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.MpinViewModel
import crashreport.ToastUtils

suspend fun MpinViewModel.VerifyOtpJob(
    layoutRequest: com.example.bidmanagement.api.request.OtpVerifyRequest, activity: Activity
) {
    // A fresh OtpVerifyCoroutine is built from the request and the view model's repository on
    // every call.
    when (val res = OtpVerifyCoroutine(layoutRequest, repository).safeApiCall()) {
        is SuccessResult -> {
            if (AppUtils.isMainThread()) {
                mpinSetResult.value = res.data!!
            } else {
                mpinSetResult.postValue(res.data!!)
            }
        }

        is ErrorResult -> handleErrorResponse(activity, res.exception)
        else -> ToastUtils.showToast(activity, (res as? WarningResult)?.message ?: ("not working"))
    }
}
