/*
 * Fetches bank details with the view model's repository and sends the outcome to the screen: data
 * goes to updateResult, errors go to handleErrorResponse, and warnings or any other result go to a
 * toast.
 */
package app.coroutines

import android.app.Activity
import app.api.calls.FetchBankDetails
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel
import execution.runSuspend
import toast.showToast
import app.util2.AppUtils.isMainThread

suspend fun addBankDetailsLoadCoroutine(bankDetailsViewModel: AddBankDetailsViewModel,activity: Activity) {
    val  result = runSuspend(
        FetchBankDetails(bankDetailsViewModel.repository)
    )
    when (result) {
        is SuccessResult -> {
            // LiveData's value may only be set on the main thread. Other threads must use
            // postValue, which delivers the value later on the main thread.
            if (isMainThread()) {
                bankDetailsViewModel.updateResult.value = result.data!!
            } else {
                bankDetailsViewModel.updateResult.postValue(result.data!!)
            }
        }
        is ErrorResult -> {
            bankDetailsViewModel.handleErrorResponse(activity, result.exception)
        }
        else -> {
            activity.showToast(if (result is WarningResult) result.message else "not working")
        }
    }
}
