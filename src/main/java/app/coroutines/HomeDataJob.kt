/*
 * Runs the wallet balance call via safeApiCall and routes the outcome: success data lands in
 * bannerResult, an error goes to handleErrorResponse, and anything else becomes a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.WalletBalanceCall
import app.network.safeApiCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.HomeViewModel
import crashreport.ToastUtils

suspend fun HomeViewModel.HomeDataJob(
    activity: Activity
) {
    when (val res = WalletBalanceCall(repository).safeApiCall()) {
        is SuccessResult -> {
            // Setting value is only allowed on the main thread; from any other thread postValue
            // passes the update to it.
            if (AppUtils.isMainThread()) {
                bannerResult.value = res.data!!
            } else {
                bannerResult.postValue(res.data!!)
            }
        }

        is ErrorResult -> handleErrorResponse(activity, res.exception)
        else -> ToastUtils.showToast(activity, (res as? WarningResult)?.message ?: ("not working"))
    }
}
