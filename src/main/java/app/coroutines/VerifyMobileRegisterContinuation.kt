/*
 * Registers through RegisterCall, using the given request and the view model's repository, and
 * routes the outcome. Success data goes into verifyResult, errors go to handleErrorResponse, and
 * warnings or any other result are shown as toasts. Being suspend, it is called from a coroutine.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.RegisterCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.RegisterRequest
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel
import crashreport.ToastUtils

suspend fun VerifyMobileActivityViewModel.verifyMobileRegister(
        request: RegisterRequest,
        activity: Activity
) {

    var apiResult = RegisterCall(request, repository)()

    when (apiResult) {

        is SuccessResult -> {
            // The value is set in place only on the main thread; off it, postValue is used
            // instead.
            if (AppUtils.isMainThread()) {
                verifyResult.value = apiResult.data
            } else {
                verifyResult.postValue(apiResult.data)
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
            // This runs for any result type outside the three handled above.
            ToastUtils.showToast(activity, "not working")
        }
    }
}
