/*
 * Fetches user details through FetchUserDetails and writes a success into loginResult rather than
 * a separate details field. Errors go to handleErrorResponse and other outcomes go to a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.FetchUserDetails
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.RegisterViewModel
import execution.runSuspend
import toast.showToast
import app.util2.AppUtils.isMainThread

suspend fun registerLoadCoroutine(registerViewModel: RegisterViewModel,activity: Activity) {
    val  result = runSuspend(
        FetchUserDetails(registerViewModel.repository)
    )
    when (result) {
        is SuccessResult -> {
            if (isMainThread()) {
                registerViewModel.loginResult.value = result.data!!
            } else {
                registerViewModel.loginResult.postValue(result.data!!)
            }
        }
        is ErrorResult -> {
            registerViewModel.handleErrorResponse(activity, result.exception)
        }
        else -> {
            // Result types other than success, error and warning also reach this branch and show
            // the fixed fallback text.
            activity.showToast(if (result is WarningResult) result.message else "not working")
        }
    }
}
