/*
 * Loads the wallet balance through WalletBalanceCall with the view model's repository. Success
 * data goes into withdrawResult, errors are passed to handleErrorResponse, and warnings or other
 * results become toasts. It must be called from a coroutine.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.WalletBalanceCall
import app.util2.AppUtils
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.WithdrawFundViewModel
import crashreport.ToastUtils

suspend fun WithdrawFundViewModel.withdrawFundInit(activity: Activity) {

    var apiResult = WalletBalanceCall(repository)()

    when (apiResult) {

        is SuccessResult -> {
            // Set directly only on the main thread; other threads use postValue.
            if (AppUtils.isMainThread()) {
                withdrawResult.value = apiResult.data
            } else {
                withdrawResult.postValue(apiResult.data)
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
            // This handles any result type the branches above do not match.
            ToastUtils.showToast(activity, "not working")
        }
    }
}
