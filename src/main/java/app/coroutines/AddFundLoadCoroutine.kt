/*
 * Reads the wallet balance through WalletBalanceCall and publishes a success into the view model's
 * couponResult. Errors go to handleErrorResponse and other outcomes go to a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.WalletBalanceCall
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.AddFundViewModel
import execution.runSuspend
import toast.showToast
import app.util2.AppUtils.isMainThread

suspend fun addFundLoadCoroutine(addFundViewModel: AddFundViewModel,activity: Activity) {
    val result =
        runSuspend(
        WalletBalanceCall(
            addFundViewModel.repository
        )
    )
    when (result) {
        is SuccessResult -> {
            if (isMainThread()) {
                // The !! throws if a success carries null data, so this path never writes null
                // into couponResult.
                addFundViewModel.couponResult.value = result.data!!
            } else {
                addFundViewModel.couponResult.postValue(result.data!!)
            }
        }
        is ErrorResult -> {
            addFundViewModel.handleErrorResponse(activity, result.exception)
        }
        else -> {
            // A WarningResult shows its own message. Any other result type falls back to the fixed
            // text.
            activity.showToast(if (result is WarningResult) result.message else "not working")
        }
    }
}
