/*
 * Wraps one getDepositStatus request on the second BidApi service as a suspending function object
 * that turns every outcome into an ApiResult instead of throwing. A response becomes
 * SuccessResult, HTTP failures are sorted by status code, and any other throwable becomes a
 * generic warning; only cancellation escapes.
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
import com.example.bidmanagement.api.request.WalletDepositStatusRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementing suspend () -> ApiResult lets an instance be invoked like a suspending lambda; each
 * invocation sends the same stored request again.
 */
class DepositStatusCall(private val request: WalletDepositStatusRequest, private val host: p_2) : suspend () -> ApiResult {

    override suspend fun invoke(): ApiResult {
        return try {
            val response = BidApi.getSecondService().getDepositStatus(request)
            SuccessResult(response)
        } catch (ce: Throwable) {
            // Cancellation is rethrown before any other check, so the enclosing coroutine stops
            // rather than receiving a failed-call result.
            if (ce is CancellationException) throw ce
            if (ce is HttpException) {
                when (ce.code()) {
                    // On 401, p_2.b(host) runs first and a WarningResult is still returned
                    // afterwards, not an error.
                    401 -> {
                        // session expired: log the user out
                        p_2.b(host)
                        WarningResult(host.a.getString(R.string.auto_logout))
                    }
                    502 -> {
                        WarningResult(host.a.getString(R.string.no_able_to_process_api))
                    }

                    else -> {
                        // Any other status, for example 404 or 500, yields ErrorResult with the
                        // raw error body; if the exception holds no response, ErrorResult receives
                        // null.
                        ErrorResult(ce.response()?.errorBody())
                    }
                }
            } else {
                // Only this non-HTTP branch, reached by failures such as a dropped connection,
                // hides the loader; the HTTP branches leave it untouched.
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
