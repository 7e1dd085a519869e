/*
 * Checks whether a mobile number is already taken and publishes a success to mobileTakenResult. An
 * error does not go to handleErrorResponse. Instead it starts verification of the same number
 * through registerViewModel.verifyMobile when the network is available, and otherwise shows a
 * connection message. Warnings and other results become a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.UserMobileTakenCoroutine
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.UserMobileTakenRequest
import com.example.bidmanagement.api.request.UserVerifyMobileRequest
import com.example.bidmanagement.viewmodel.RegisterViewModel
import execution.runSuspend
import toast.showToast
import app.util2.AppUtils.isMainThread
import app.util2.AppUtils.isNetworkAvailable
import app.util2.AppUtils.toggleLoader

suspend fun userMobileTakenCoroutine(registerViewModel: RegisterViewModel, mobileTakenRequest: UserMobileTakenRequest,activity: Activity) {
    val result =
        runSuspend(
        UserMobileTakenCoroutine(
            mobileTakenRequest,
            registerViewModel.repository
        )
    )
    when (result) {
        is SuccessResult -> {
            if (isMainThread()) {
                registerViewModel.mobileTakenResult.value = result.data!!
            } else {
                registerViewModel.mobileTakenResult.postValue(result.data!!)
            }
        }
        is ErrorResult -> {
            // Only the mobile field is carried over from the original request, and the error's
            // exception is not used.
            val verifyMobileRequest = UserVerifyMobileRequest(mobileTakenRequest.mobile)
            if (isNetworkAvailable(activity)) {
                // The loader is switched on before verifyMobile is called, and nothing in this
                // function switches it off again.
                toggleLoader(activity, true)
                registerViewModel.verifyMobile(activity, verifyMobileRequest)
            } else {
                activity.showToast(
                    "Internet is not connected. Please check your connection and try again."
                )
            }
        }
        else -> {
            activity.showToast(if (result is WarningResult) result.message else "not working")
        }
    }
}
