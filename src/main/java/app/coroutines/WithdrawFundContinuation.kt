/*
 * Submits a withdrawal through WalletWithdrawCall, using the given request and the view model's
 * repository. Success data is stored in withdrawRequest, errors are passed to handleErrorResponse,
 * and warnings or any other result produce toasts. It suspends and returns nothing.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.WalletWithdrawCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.WalletWithdrawRequest
import com.example.bidmanagement.viewmodel.WithdrawFundViewModel
import crashreport.ToastUtils

suspend fun WithdrawFundViewModel.withdrawFund(
        request: WalletWithdrawRequest,
        activity: Activity
) {

    var apiResult = WalletWithdrawCall(request, repository)()

    when (apiResult) {

        is SuccessResult -> {
            // Direct assignment happens only on the main thread; from a background thread
            // postValue is used.
            if (AppUtils.isMainThread()) {
                withdrawRequest.value = apiResult.data
            } else {
                withdrawRequest.postValue(apiResult.data)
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
            // Any result that is not a success, error or warning falls through to here.
            ToastUtils.showToast(activity, "not working")
        }
    }
}
