/*
 * Submits a wallet deposit request through execute and sends the outcome to one of three places:
 * success data into the view model's addFundResult, an ErrorResult to
 * AddFundViewModel.handleErrorResponse, and any other result to a toast.
 */
package app.coroutines

import android.app.Activity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.WalletDepositRequest
import com.example.bidmanagement.viewmodel.AddFundViewModel
import app.api.calls.WalletDepositCall
import app.api.execute
import app.util2.AppUtils
import crashreport.ToastUtils

internal suspend fun addFundDepositAction(viewModel: AddFundViewModel, request: WalletDepositRequest, activity: Activity) {
    val repository = viewModel.repository
    // Success data is assigned directly on the main thread and posted otherwise, because direct
    // assignment is only allowed there; a success carrying null data throws.
    when (val response = execute(WalletDepositCall(request, repository))) {
        is SuccessResult -> if (AppUtils.isMainThread()) viewModel.addFundResult.value =
            response.data!! else viewModel.addFundResult.postValue(response.data!!)

        is ErrorResult -> AddFundViewModel.handleErrorResponse(viewModel,
            activity, response.exception
        )

        else -> ToastUtils.showToast(activity, if (response is WarningResult) response.message else "not working")

    }
}
