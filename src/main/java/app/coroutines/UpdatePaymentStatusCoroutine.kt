/*
 * Reports a payment status by sending the request through UpdatePaymentStatusCall with the
 * add-fund view model's repository. The reply is published to paymentResult, passed to the error
 * handler, or shown as a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.UpdatePaymentStatusCall
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.UpdatePaymentStatusRequest
import com.example.bidmanagement.viewmodel.AddFundViewModel
import execution.runSuspend
import toast.showToast
import app.util2.AppUtils.isMainThread

suspend fun updatePaymentStatusCoroutine(
    addFundViewModel: AddFundViewModel,
    updatePaymentRequest: UpdatePaymentStatusRequest,activity: Activity) {
    val result = runSuspend(
        UpdatePaymentStatusCall(
            updatePaymentRequest,
            addFundViewModel.repository
        ))
    when (result) {
        is SuccessResult -> {
            if (isMainThread()) {
                // A success with null data throws at !! before paymentResult is touched, so
                // observers keep their previous value.
                addFundViewModel.paymentResult.value = result.data!!
            } else {
                addFundViewModel.paymentResult.postValue(result.data!!)
            }
        }
        is ErrorResult -> {
            addFundViewModel.handleErrorResponse(activity, result.exception)
        }
        else -> {
            activity.showToast(if (result is WarningResult) result.message else "not working")
        }
    }
}
