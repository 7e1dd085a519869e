/*
 * Verifies an OTP by running OtpVerifyCoroutine with the request and repository, then stores a
 * successful result in sessionResult. Errors go to handleErrorResponse, and warnings or unknown
 * results are shown as a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.OtpVerifyCoroutine
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.OtpVerifyRequest
import com.example.bidmanagement.viewmodel.RegisterViewModel
import execution.runSuspend
import toast.showToast
import app.util2.AppUtils.isMainThread

suspend fun otpVerifyCoroutine(registerViewModel: RegisterViewModel, otpVerifyRequest: OtpVerifyRequest,activity: Activity) {
    val result = runSuspend(
        OtpVerifyCoroutine(
            otpVerifyRequest,
            registerViewModel.repository
        )
    )
    when (result) {
        is SuccessResult -> {
            if (isMainThread()) {
                // Observers of sessionResult are notified at once here. On other threads postValue
                // queues the value, and if several are posted before it runs, only the last one is
                // delivered.
                registerViewModel.sessionResult.value = result.data!!
            } else {
                registerViewModel.sessionResult.postValue(result.data!!)
            }
        }
        is ErrorResult -> {
            registerViewModel.handleErrorResponse(activity, result.exception)
        }
         else -> {
          activity.showToast(if (result is WarningResult) result.message else "not working")
         }
        }
}
