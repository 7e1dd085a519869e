/*
 * Sets the user's MPIN by running ResetMpinCall with the request and repository. A success updates
 * registerViewModel.registerResult, an error goes to handleErrorResponse, and any other result is
 * shown as a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.ResetMpinCall
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.UserSetMpinRequest
import com.example.bidmanagement.viewmodel.RegisterViewModel
import execution.runSuspend
import toast.showToast
import app.util2.AppUtils.isMainThread

suspend fun userSetMpinCoroutine(registerViewModel: RegisterViewModel, setMpinRequest: UserSetMpinRequest,activity: Activity) {
    val result = runSuspend(
        ResetMpinCall(
        setMpinRequest,
        registerViewModel.repository
    ))
    when (result) {
        is SuccessResult -> {
            if (isMainThread()) {
                // On the main thread, setValue notifies observers before this line returns.
                // Elsewhere, postValue hands the value to the main thread later.
                registerViewModel.registerResult.value = result.data!!
            } else {
                registerViewModel.registerResult.postValue(result.data!!)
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
