/*
 * Fetches deposit history from the second BidApi service for a WalletDepositHistoryRequest and
 * converts every outcome into an ApiResult rather than throwing. The response becomes
 * SuccessResult, HTTP errors are sorted by status code, and any other failure hides the loader and
 * yields a generic warning.
 */
package app.api.calls

import androidx.emoji2.text.p_2
import app.api.BidApi
import app.context.AppContextHolder
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.ApiResult
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.WalletDepositHistoryRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * As a suspend () -> ApiResult, an instance is called like a suspending lambda, and every call
 * reuses the same request.
 */
class FundDepositHistoryCall(private val request: WalletDepositHistoryRequest, private val host: p_2) : suspend () -> ApiResult {

    override suspend fun invoke(): ApiResult {
        return try {
            val response = BidApi.getSecondService().getDepositHistory(request)
            SuccessResult(response)
        } catch (ce: Throwable) {
            // Without this rethrow a cancelled coroutine would get a something_went_wrong warning
            // instead of stopping.
            if (ce is CancellationException) throw ce
            if (ce is HttpException) {
                when (ce.code()) {
                    // Status 401 triggers p_2.b(host) and still returns an ordinary WarningResult.
                    401 -> {
                        // session expired: log the user out
                        p_2.b(host)
                        WarningResult(host.a.getString(R.string.auto_logout))
                    }
                    // 502 gets its own warning text and, unlike 401, no call to p_2.b.
                    502 -> {
                        WarningResult(host.a.getString(R.string.no_able_to_process_api))
                    }

                    else -> {
                        // Example: a 400 response gives ErrorResult holding its error body, which
                        // is null when the exception carries no response.
                        ErrorResult(ce.response()?.errorBody())
                    }
                }
            } else {
                // Throwables that are not HttpException, such as an IOException from a timeout,
                // land here; this is the only path that turns the loader off.
                AppUtils.toggleLoader(AppContextHolder.appContext(), false)
                WarningResult(
                    host.a.getString(
                        R.string.something_went_wrong
                    )
                )
            }
        }
    }
}
