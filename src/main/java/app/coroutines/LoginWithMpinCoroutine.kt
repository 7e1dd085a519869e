/*
 * Logs in with an MPIN by passing the request and repository to LoginWithMpin. On success the
 * outcome updates registerViewModel.otpResult, on failure it goes to the error handler, and
 * otherwise it is shown as a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.LoginWithMpin
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.LoginWithMpinRequest
import com.example.bidmanagement.viewmodel.RegisterViewModel
import execution.runSuspend
import toast.showToast
import app.util2.AppUtils.isMainThread

suspend fun loginWithMpinCoroutine(registerViewModel: RegisterViewModel, loginRequest: LoginWithMpinRequest, activity: Activity) {
    val  result = runSuspend(
        LoginWithMpin(loginRequest, registerViewModel.repository)
    )
    when (result) {
        is SuccessResult -> {
            // isMainThread chooses an immediate setValue on the main thread, or postValue from a
            // background thread, where setValue is not allowed.
            if (isMainThread()) {
                registerViewModel.otpResult.value = result.data!!
            } else {
                registerViewModel.otpResult.postValue(result.data!!)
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
