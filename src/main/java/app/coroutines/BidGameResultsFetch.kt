/*
 * Fetches bid game results through ContextUtils.safeApiCall and branches on the result type. A
 * success is published into the view model's gameResults. An error body is parsed as JSON to pick
 * a message to toast. A warning toasts its own message, and any other result toasts a fixed text.
 * Being a suspend function, it must be called from a coroutine or another suspend function.
 */
package app.coroutines

import android.app.Activity
import apihelpers.ContextUtils
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.BidGameResultsRequest
import com.example.bidmanagement.viewmodel.MyBidGameResultsViewModel
import crashreport.ToastUtils
import org.json.JSONObject

suspend fun bidGameResultsFetch(model: MyBidGameResultsViewModel, request: BidGameResultsRequest, activity: Activity) {
    val repository = model.repository
    val result = ContextUtils.safeApiCall { repository.getBidGameResults(request) }
    when (result) {
        is SuccessResult -> {
            // The value is assigned directly only on the main thread; any other thread goes
            // through postValue, which hands the data over for later delivery.
            if(AppUtils.isMainThread()) {
                model.gameResults.value = result.data!!
            } else {
                model.gameResults.postValue(result.data!!)
            }
        }
        is ErrorResult -> {
            val msg = result.exception
            // This runs before parsing, so it happens whether or not a message can be shown.
            AppUtils.toggleLoader(activity,false)
            try {
                // Any parse failure, including a null exception or a non-JSON body, is caught
                // below and shows no toast.
                val jObjError = JSONObject(msg!!.string())
                // If "message" is absent, optString falls back to an empty string.
                var messageError = jObjError.optString("message")
                val jObj = jObjError.optJSONObject("error")
                // For {"message":"M","error":{"errorsPayload":{"errors":["E1","E2"]}}} the toast
                // shows E1; without errorsPayload it shows M.
                if (jObj != null && jObj.has("errorsPayload")) {
                    val arrayString = jObj.optJSONObject("errorsPayload")
                            .optJSONArray("errors")
                    val getArrayError = arrayListOf<String>()
                    // An empty errors array leaves the list empty and the general message stays.
                    for (i in 0 until arrayString.length()) {
                        getArrayError.add(arrayString.getString(i))
                    }
                    // the first listed error replaces the general message
                    messageError = getArrayError.firstOrNull() ?: messageError
                }
                ToastUtils.showToast(activity,messageError)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        is WarningResult -> ToastUtils.showToast(activity,result.message)
        else -> {
            ToastUtils.showToast(activity,"not working")
        }
    }
}
