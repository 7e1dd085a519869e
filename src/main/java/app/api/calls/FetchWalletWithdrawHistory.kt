/*
 * Requests the wallet withdrawal history from the second BidApi service with the given request and
 * returns the decoded reply inside a SuccessResult. HTTP failures are split by status code: 401
 * and 502 give warnings with strings looked up through context.a.getString, and other codes give
 * an error that carries the raw error body.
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
import com.example.bidmanagement.api.request.WalletWithdrawHistoryRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import app.util2.AppUtils

/**
 * Any failure becomes an ApiResult instead of propagating, so callers branch on the result type
 * rather than catching exceptions; cancellation is rethrown.
 */
class FetchWalletWithdrawHistory(private val request: WalletWithdrawHistoryRequest, private val context: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {
        val response = BidApi.getSecondService().getWithdrawHistory(request)
        SuccessResult(response)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        if (e is HttpException) {
            if (e.code() == 401) {
                p_2.b(context)
                WarningResult(context.a.getString(R.string.auto_logout))
            } else if (e.code() == 502) {
                WarningResult(context.a.getString(R.string.no_able_to_process_api))
            } else {
                // For any other status, for example 400 or 500, ErrorResult gets the response's
                // error body, or null when the exception carries no response.
                ErrorResult(e.response()?.errorBody())
            }
        } else {
            // The loader call happens only on this non-HTTP path.
            AppUtils.toggleLoader(MainApplication.getContext(), false)
            WarningResult(context.a.getString(R.string.something_went_wrong))
        }
    }
}
}
