/*
 * Runs FundDepositHistoryCall with the given request and the view model's repository, then
 * branches on the kind of result it returns. Success data goes into depositHistory. An error hides
 * the activity's loader and shows a toast whose text is read from the raw error body as JSON. A
 * warning shows its own message, and any other result shows a fixed text. Nothing is returned, so
 * callers must watch depositHistory for the data; being suspend, it has to run inside a coroutine.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.FundDepositHistoryCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.WalletDepositHistoryRequest
import com.example.bidmanagement.viewmodel.FundDepositHistoryViewModel
import crashreport.ToastUtils
import org.json.JSONObject

suspend fun FundDepositHistoryViewModel.fundDepositHistory(
        request: WalletDepositHistoryRequest,
        activity: Activity) {

    // Invoking the call object performs the request, and only the runtime type of its result picks
    // the branch below.
    var apiResult = FundDepositHistoryCall(request, repository)()

    when (apiResult) {

        is SuccessResult -> {
            // Assigning value directly only happens on the main thread; from any other thread
            // postValue hands the data over instead.
            if (AppUtils.isMainThread()) {
                depositHistory.value = apiResult.data
            } else {
                depositHistory.postValue(apiResult.data)
            }
        }

        is ErrorResult -> {
           var rawData = apiResult.exception
            // The loader is hidden before any parsing, so it goes away even when the body cannot
            // be read and no toast follows.
            AppUtils.toggleLoader(activity, false)
            try {
                // Any other parse failure here lands in the catch below, so no toast is shown at
                // all.
                val jsonObj = JSONObject(rawData.string())
                // For example, the body
                // {"message":"Failed","error":{"errorsPayload":{"errors":["Bad date","Bad
                // amount"]}}} gives the toast "Bad date", while a body with no error object gives
                // "Failed".
                var msg = jsonObj.optString("message")

                var errorObj = jsonObj.optJSONObject("error")
                // The first entry of error.errorsPayload.errors replaces the top-level message
                if(errorObj != null && errorObj.has("errorsPayload")) {
                    var errPayload = errorObj.optJSONObject("errorsPayload")
                    var errorArray = errPayload.optJSONArray("errors");
                    var list = ArrayList<String>()
                    var len = errorArray.length()

                    for(i in 0 until len) {
                        var item = errorArray.getString(i)
                        list.add(item)
                    }

                    // An empty errors array keeps the top-level message.
                    if (list.isNotEmpty()) {
                        msg = list.get(0)
                    }
                }
                ToastUtils.showToast(activity, msg)
            } catch (e: Exception) {
                // Parse failures are only printed, so the user sees nothing for them.
                e.printStackTrace()
            }
        }

        is WarningResult -> {
            var msg = apiResult.message
            ToastUtils.showToast(activity, msg)
        }

        else -> {
            // Any result type other than the three above ends up here.
            ToastUtils.showToast(activity, "not working")
        }
    }
}
