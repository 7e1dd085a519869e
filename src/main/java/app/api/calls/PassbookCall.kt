/*
 * Requests the passbook from the second BidApi service and folds success, HTTP errors and other
 * failures into one ApiResult. It takes the same WalletDepositHistoryRequest type as the
 * deposit-history call but hits getPassbook; only coroutine cancellation propagates out.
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
 * Being a suspend () -> ApiResult, an instance can be passed wherever such a suspending lambda is
 * expected; invoking it sends the held request.
 */
class PassbookCall(private val request: WalletDepositHistoryRequest, private val host: p_2) : suspend () -> ApiResult {

    override suspend fun invoke(): ApiResult {
        return try {
            val response = BidApi.getSecondService().getPassbook(request)
            SuccessResult(response)
        } catch (ce: Throwable) {
            // Checked first so cancellation is never turned into a warning or error result.
            if (ce is CancellationException) throw ce
            if (ce is HttpException) {
                when (ce.code()) {
                    // A 401 calls p_2.b(host) before reading the message and then returns a
                    // WarningResult.
                    401 -> {
                        // session expired: log the user out
                        p_2.b(host)
                        WarningResult(host.a.getString(R.string.auto_logout))
                    }
                    // 502 only produces a warning; nothing else is triggered.
                    502 -> {
                        WarningResult(host.a.getString(R.string.no_able_to_process_api))
                    }

                    else -> {
                        // Every remaining HTTP code falls here, e.g. 403 or 500, carrying the
                        // error body or null if no response is attached.
                        ErrorResult(ce.response()?.errorBody())
                    }
                }
            } else {
                // Reached for any non-HTTP throwable, including Errors since Throwable is caught;
                // only here is the loader switched off.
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
