/*
 * Asks for the status of a wallet deposit and routes the outcome. Success data goes into the view
 * model's statusResult, assigned or posted depending on the thread. An ErrorResult goes to
 * AddFundViewModel.handleErrorResponse, and anything else becomes a toast.
 */
package app.coroutines

import android.app.Activity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.WalletDepositStatusRequest
import com.example.bidmanagement.viewmodel.AddFundViewModel
import app.api.calls.DepositStatusCall
import app.api.execute
import app.util2.AppUtils
import crashreport.ToastUtils

internal suspend fun addFundStatusAction(viewModel: AddFundViewModel, request: WalletDepositStatusRequest, activity: Activity) {
    val repository = viewModel.repository
    // A WarningResult shows its own message. Any other result that is neither success nor error
    // falls back to the fixed "not working" text.
    when (val response = execute(DepositStatusCall(request, repository))) {
        is SuccessResult -> if (AppUtils.isMainThread()) viewModel.statusResult.value =
            response.data!! else viewModel.statusResult.postValue(response.data!!)

        is ErrorResult -> AddFundViewModel.handleErrorResponse(viewModel,
            activity, response.exception
        )

        else -> ToastUtils.showToast(activity, if (response is WarningResult) response.message else "not working")

    }
}
