/*
 * Runs HomeDataCall against the view model's repository and sends each kind of result somewhere
 * different: data to the view model, errors to the shared handler, warnings and anything else to
 * toasts. It has to be called from a coroutine.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.HomeDataCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.HomeViewModel
import crashreport.ToastUtils

/**
 * Loads the app settings into bidResult, which the home screen observes; errors go through handleErrorResponse.
 */
suspend fun HomeViewModel.home(activity: Activity) {

    var apiResult = HomeDataCall(repository)();

    when (apiResult) {

        is SuccessResult -> {
            // On the main thread the value is set at once; elsewhere postValue delivers it
            // instead.
            if (AppUtils.isMainThread()) {
                bidResult.value = apiResult.data
            } else {
                bidResult.postValue(apiResult.data)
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
            // Reached only by a result type outside the three handled above.
            ToastUtils.showToast(activity, "not working")
        }
    }

}
