/*
 * Submits a WalletDepositRequest through depositWallet on the second BidApi service and reports
 * the outcome as an ApiResult instead of throwing. Success wraps the response, HTTP failures split
 * by status code, and any other throwable hides the loader and returns a generic warning;
 * cancellation alone is rethrown.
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
import com.example.bidmanagement.api.request.WalletDepositRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The request is stored and sent on every invocation, so invoking one instance twice submits the
 * deposit twice.
 */
class WalletDepositCall(
    private val request: WalletDepositRequest,
    private val host: p_2
) : suspend () -> ApiResult {

    override suspend fun invoke(): ApiResult {
        return try {
            val response = BidApi.getSecondService().depositWallet(request)
            SuccessResult(response)
        } catch (ce: Throwable) {
            // Rethrown first so a cancelled coroutine is not reported as a failed deposit.
            if (ce is CancellationException) throw ce
            if (ce is HttpException) {
                when (ce.code()) {
                    // For 401, p_2.b(host) is called and the result is still a WarningResult.
                    401 -> {
                        // session expired: log the user out
                        p_2.b(host)
                        WarningResult(host.a.getString(R.string.auto_logout))
                    }
                    // 502 returns a dedicated warning without calling p_2.b.
                    502 -> {
                        WarningResult(host.a.getString(R.string.no_able_to_process_api))
                    }

                    else -> {
                        // Remaining codes, for example 400, give ErrorResult with the raw error
                        // body, or null if the exception has no response.
                        ErrorResult(ce.response()?.errorBody())
                    }
                }
            } else {
                // Only failures that are not HttpException, such as a timeout, hide the loader
                // here.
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
