package app.coroutines

import android.app.Activity
import app.api.calls.PlaceBid
import app.network.safeApiCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.BidPlaceRequest
import com.example.bidmanagement.viewmodel.HomeViewModel
import crashreport.ToastUtils

/**
 * Runs one bid request and routes the outcome: success feeds profileResult, an error goes to
 * handleErrorResponse, and any other result shows its warning message or a fixed fallback text.
 */
suspend fun HomeViewModel.PlaceBidJob(
    layoutRequest: BidPlaceRequest,
    activity: Activity
) {
    when (val res = PlaceBid(layoutRequest, repository).safeApiCall()) {
        is SuccessResult -> {
            // LiveData.value may only be set on the main thread; postValue is used elsewhere and
            // delivers later.
            if (AppUtils.isMainThread()) {
                profileResult.value = res.data!!
            } else {
                profileResult.postValue(res.data!!)
            }
        }

        is ErrorResult -> handleErrorResponse(activity, res.exception)
        else -> ToastUtils.showToast(activity, (res as? WarningResult)?.message ?: ("not working"))
    }
}
