/*
 * Sends the user's settings to be saved and routes the outcome. Success data goes into
 * settingsResult, assigned directly on the main thread and posted otherwise. An ErrorResult is
 * handed to SettingsViewModel.handleErrorResponse. Every other result toasts a warning's message
 * or the fixed fallback text.
 */
package app.coroutines

import android.app.Activity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.SaveSettingsRequest
import com.example.bidmanagement.viewmodel.SettingsViewModel
import app.api.calls.SaveSettingsCall
import app.api.execute
import app.util2.AppUtils
import crashreport.ToastUtils

internal suspend fun saveSettingsAction(viewModel: SettingsViewModel, request: SaveSettingsRequest, activity: Activity) {
    val repository = viewModel.repository
    // The thread check matters because direct assignment is only allowed on the main thread;
    // postValue delivers later from any thread.
    when (val response = execute(SaveSettingsCall(request, repository))) {
        is SuccessResult -> if (AppUtils.isMainThread()) viewModel.settingsResult.value =
            response.data!! else viewModel.settingsResult.postValue(response.data!!)

        is ErrorResult -> SettingsViewModel.handleErrorResponse(viewModel,
            activity, response.exception
        )

        else -> ToastUtils.showToast(activity, if (response is WarningResult) response.message else "not working")

    }
}
