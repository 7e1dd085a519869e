/*
 * Fetches the bank change history and stores success data in historyResult, assigned or posted
 * depending on the current thread. Errors are handled inline instead of through a view model
 * helper: the loader is hidden, the error body is parsed as JSON and one message is toasted. Other
 * results toast a warning message or a fixed fallback.
 */
package app.coroutines

import android.app.Activity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.BankChangeHistoryViewModel
import app.api.calls.BankChangeHistoryCall
import app.api.execute
import app.util2.AppUtils
import crashreport.ToastUtils
import org.json.JSONObject

internal suspend fun bankChangeHistoryAction(viewModel: BankChangeHistoryViewModel, activity: Activity) {
    val repository = viewModel.repository
    when (val response = execute(BankChangeHistoryCall(repository))) {
        is SuccessResult -> if (AppUtils.isMainThread()) viewModel.historyResult.value = response.data!!
            else viewModel.historyResult.postValue(response.data!!)

        is ErrorResult -> {
            val failure = response.exception
            // The loader is hidden before parsing, so it disappears even when the body cannot be
            // read.
            AppUtils.toggleLoader(activity, false)
            try {
                // A null failure, an unreadable body or non-JSON text throws here and is caught
                // below, so no toast is shown in those cases.
                val jsonObject = JSONObject(failure!!.string())
                var errorMessage = jsonObject
                        .optString("message")
                // Without an "error" key the general message is shown.
                val errorObject = jsonObject.optJSONObject("error")
                // The first detailed error, when present, replaces the general message
                if (errorObject != null && errorObject.has("errorsPayload")) {
                    // Example: {"message":"Failed","error":{"errorsPayload":{"errors":["Bank
                    // locked","Retry"]}}} collects both strings and toasts "Bank locked".
                    val errorPayload = errorObject.optJSONObject("errorsPayload")
                    val errors = errorPayload.optJSONArray("errors")
                    val errorList = ArrayList<String>()
                    for (index in 0 until errors.length()) {
                        errorList.add(errors.getString(index))
                    }
                    // An empty errors array keeps the general message.
                    errorMessage = errorList.firstOrNull() ?: errorMessage
                }
                ToastUtils.showToast(activity, errorMessage)

            } catch (e: Exception) {
                // Parse failures are only logged, so the user sees no message for them.
                e.printStackTrace()
            }
        }
        else -> ToastUtils.showToast(activity, if (response is WarningResult) response.message else "not working")
    }
}
