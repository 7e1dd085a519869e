/*
 * Verifies the mobile OTP through OtpVerifyCoroutine with the given request and the view model's
 * repository. Success data is stored in resendResult, errors go to handleErrorResponse, and
 * warnings or any other result become toasts. It must run inside a coroutine.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.OtpVerifyCoroutine
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.OtpVerifyRequest
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel
import crashreport.ToastUtils
import app.util2.AppUtils

suspend fun VerifyMobileActivityViewModel.verifyMobileOtp(
        request: OtpVerifyRequest,
        activity: Activity
) {

    var apiResult = OtpVerifyCoroutine(request, repository)()

    when (apiResult) {

        is SuccessResult -> {
            // Direct assignment happens only on the main thread; any other thread posts the value
            // instead.
            if (AppUtils.isMainThread()) {
                resendResult.value = apiResult.data
            } else {
                resendResult.postValue(apiResult.data)
            }
        }

        is ErrorResult -> {
            handleErrorResponse(activity, apiResult.exception)
        }

        is WarningResult -> {
            var msg = apiResult.message
            ToastUtils.showToast(activity, msg)
        }

        else -> {
            // This fallback is for any result type not matched by the branches above.
            ToastUtils.showToast(activity, "not working")
        }
    }
}
