/*
 * Sends a bank validation request for a wallet withdrawal to the second BidApi service and wraps
 * the decoded reply in a SuccessResult. Its error mapping matches the other calls on that service:
 * 401 and 502 give warnings, other HTTP codes give an ErrorResult, and any other exception gives a
 * generic warning.
 */
package app.api.calls

import androidx.emoji2.text.p_2
import app.api.BidApi
import com.dp777.live.R
import com.example.bidmanagement.MainApplication
import com.example.bidmanagement.api.ApiResult
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.WalletWithdrawValidateBankRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import app.util2.AppUtils

class ValidateWithdrawBank(private val request: WalletWithdrawValidateBankRequest, private val context: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {
        // Failures are returned as ApiResult values, not rethrown (cancellation is), so the caller
        // checks the result type.
        val response = BidApi.getSecondService().validateWithdrawBank(request)
        SuccessResult(response)
    } catch (e: Throwable) {
        // Rethrowing cancellation keeps the catch of Throwable from hiding a cancelled coroutine.
        if (e is CancellationException) throw e
        if (e is HttpException) {
            if (e.code() == 401) {
                p_2.b(context)
                WarningResult(context.a.getString(R.string.auto_logout))
            } else if (e.code() == 502) {
                WarningResult(context.a.getString(R.string.no_able_to_process_api))
            } else {
                // The error body is passed on unread and may be null.
                ErrorResult(e.response()?.errorBody())
            }
        } else {
            AppUtils.toggleLoader(MainApplication.getContext(), false)
            WarningResult(context.a.getString(R.string.something_went_wrong))
        }
    }
}
}
