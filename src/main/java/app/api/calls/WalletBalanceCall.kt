/*
 * Reads the wallet balance from the second BidApi service, taking no request body, and returns an
 * ApiResult for every outcome except cancellation. A response becomes SuccessResult, HTTP failures
 * branch on status code, and other throwables hide the loader and give a generic warning.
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
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds only host, since getWalletBalance needs no parameters; invoking the instance performs one
 * fetch.
 */
class WalletBalanceCall(private val host: p_2) : suspend () -> ApiResult {

    override suspend fun invoke(): ApiResult {
        return try {
            val response = BidApi.getSecondService().getWalletBalance()
            SuccessResult(response)
        } catch (ce: Throwable) {
            // Rethrowing keeps structured cancellation working for the calling coroutine.
            if (ce is CancellationException) throw ce
            if (ce is HttpException) {
                when (ce.code()) {
                    // p_2.b(host) runs before the WarningResult is built, so both happen for a
                    // 401.
                    401 -> {
                        // session expired: log the user out
                        p_2.b(host)
                        WarningResult(host.a.getString(R.string.auto_logout))
                    }
                    // 502 is treated as a warning with its own message and no p_2.b call.
                    502 -> {
                        WarningResult(host.a.getString(R.string.no_able_to_process_api))
                    }

                    else -> {
                        // Other statuses, say 422, become ErrorResult with the error body, which
                        // may be null.
                        ErrorResult(ce.response()?.errorBody())
                    }
                }
            } else {
                // Non-HTTP failures such as a lost connection end here; the HTTP branches never
                // touch the loader.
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
