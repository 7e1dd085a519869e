/*
 * Requests the bid list through ContextUtils.safeApiCall and routes the outcome. Success data goes
 * into the view model's bidsResult, and an error's exception goes to the view model's
 * handleErrorResponse. A warning toasts its message, and any other result toasts a fixed text.
 */
package app.coroutines

import android.app.Activity
import apihelpers.ContextUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.BidListRequest
import com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel
import crashreport.ToastUtils
import app.util2.AppUtils

suspend fun bidsHistoryFetch(model: MyBidsHistoryViewModel, request: BidListRequest, activity: Activity) {
    val repository = model.repository
    val result = ContextUtils.safeApiCall { repository.getBidList(request) }
    when (result) {
        is SuccessResult -> {
            // The value is assigned directly only on the main thread; from other threads it goes
            // through postValue.
            if(AppUtils.isMainThread()) {
                model.bidsResult.value = result.data!!
            } else {
                model.bidsResult.postValue(result.data!!)
            }
        }
        is ErrorResult -> model.handleErrorResponse(activity,result.exception)
        is WarningResult -> ToastUtils.showToast(activity,result.message)
        else -> ToastUtils.showToast(activity,"not working")
    }
}
