/*
 * Executes LogoutCoroutine with the view model's repository and stores success data in
 * profileResult, assigned on the main thread or posted from elsewhere. An ErrorResult is passed to
 * RegisterViewModel.handleErrorResponse, and any other result shows a warning message or the fixed
 * fallback in a toast.
 */
package app.coroutines

import android.app.Activity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.RegisterViewModel
import crashreport.ToastUtils
import app.api.calls.LogoutCoroutine
import app.api.execute
import app.util2.AppUtils

internal suspend fun registerFetchAction(viewModel: RegisterViewModel, activity: Activity) {
    val repository = viewModel.repository
    // A success carrying null data throws at the non-null assertion.
    when (val response = execute(LogoutCoroutine(repository))) {
        is SuccessResult -> if (AppUtils.isMainThread()) viewModel.profileResult.value =
            response.data!! else viewModel.profileResult.postValue(response.data!!)

        is ErrorResult -> RegisterViewModel.handleErrorResponse(viewModel,
            activity, response.exception
        )

        else -> ToastUtils.showToast(activity, if (response is WarningResult) response.message else "not working")

    }
}
