/*
 * Checks whether a username is taken and routes the outcome. Success data goes into the view
 * model's mpinResult, assigned on the main thread or posted otherwise. An ErrorResult goes to
 * RegisterViewModel.handleErrorResponse, and any other result shows a toast.
 */
package app.coroutines

import android.app.Activity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.UserNameTakenRequest
import com.example.bidmanagement.viewmodel.RegisterViewModel
import app.api.calls.CheckUsernameTakenCall
import app.api.execute
import app.util2.AppUtils
import crashreport.ToastUtils

internal suspend fun userNameTakenAction(viewModel: RegisterViewModel, request: UserNameTakenRequest, activity: Activity) {
    val repository = viewModel.repository
    // A WarningResult toasts its own message. Anything else that is neither success nor error
    // toasts the fixed "not working" text.
    when (val response = execute(CheckUsernameTakenCall(request, repository))) {
        is SuccessResult -> if (AppUtils.isMainThread()) viewModel.mpinResult.value =
            response.data!! else viewModel.mpinResult.postValue(response.data!!)

        is ErrorResult -> RegisterViewModel.handleErrorResponse(viewModel,
            activity, response.exception
        )

        else -> ToastUtils.showToast(activity, if (response is WarningResult) response.message else "not working")

    }
}
