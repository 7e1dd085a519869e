/*
 * Loads the user's settings and publishes success data into the view model's saveResult, assigned
 * or posted depending on the thread. An ErrorResult goes to SettingsViewModel.handleErrorResponse,
 * and other results show a toast with the warning message or the fallback.
 */
package app.coroutines

import android.app.Activity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.SettingsViewModel
import app.api.calls.FetchUserSettingsCall
import app.api.execute
import app.util2.AppUtils
import crashreport.ToastUtils

internal suspend fun settingsFetchAction(viewModel: SettingsViewModel, activity: Activity) {
    val repository = viewModel.repository
    // A success carrying null data throws at the non-null assertion.
    when (val response = execute(FetchUserSettingsCall(repository))) {
        is SuccessResult -> if (AppUtils.isMainThread()) viewModel.saveResult.value =
            response.data!! else viewModel.saveResult.postValue(response.data!!)

        is ErrorResult -> SettingsViewModel.handleErrorResponse(viewModel,
            activity, response.exception
        )

        else -> ToastUtils.showToast(activity, if (response is WarningResult) response.message else "not working")

    }
}
