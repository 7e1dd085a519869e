/*
 * Validates the bank account chosen for a wallet withdrawal by sending the request through
 * ValidateWithdrawBank. A success is published to addResult, an error's exception is passed to
 * handleErrorResponse, and anything else is shown as a toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.ValidateWithdrawBank
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.WalletWithdrawValidateBankRequest
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel
import execution.runSuspend
import toast.showToast
import app.util2.AppUtils.isMainThread

suspend fun validateBankCoroutine(addBankDetailsViewModel: AddBankDetailsViewModel, currentBankDetailsRequest: WalletWithdrawValidateBankRequest,activity: Activity) {
    val result = runSuspend(
        ValidateWithdrawBank(
        currentBankDetailsRequest,
        addBankDetailsViewModel.repository
    )
    )
    when (result) {
        is SuccessResult -> {
            if (isMainThread()) {
                // addResult is separate from updateResult, which the bank-details load fills, so
                // observers can tell a validation reply apart from the loaded details.
                addBankDetailsViewModel.addResult.value = result.data!!
            } else {
                addBankDetailsViewModel.addResult.postValue(result.data!!)
            }
        }
        is ErrorResult -> {
            addBankDetailsViewModel.handleErrorResponse(activity, result.exception)
        }
        else -> {
            activity.showToast(if (result is WarningResult) result.message else "not working")
        }
    }
}
