/*
 * Requests the market list through ContextUtils.safeApiCall and routes the outcome. Success data
 * goes into bidsHistory on MyBidsHistoryViewModel, and an error's exception goes to that model's
 * handleErrorResponse. A warning toasts its message, and anything else toasts a fixed text.
 */
package app.coroutines

import android.app.Activity
import apihelpers.ContextUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.MarketListRequest
import com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel
import crashreport.ToastUtils
import app.util2.AppUtils

suspend fun marketListFetch(model: MyBidsHistoryViewModel, request: MarketListRequest, activity: Activity) {
    val repository = model.repository
    val result = ContextUtils.safeApiCall { repository.getMarketList(request) }
    when (result) {
        is SuccessResult -> {
            // The value is assigned directly only on the main thread; other threads use postValue.
            if(AppUtils.isMainThread()) {
                model.bidsHistory.value = result.data!!
            } else {
                model.bidsHistory.postValue(result.data!!)
            }
        }
        is ErrorResult -> model.handleErrorResponse(activity,result.exception)
        is WarningResult -> ToastUtils.showToast(activity,result.message)
        else -> ToastUtils.showToast(activity,"not working")
    }
}
