/*
 * Runs one bid game results request against the second BidApi service and turns the outcome into
 * an ApiResult. A caller invokes an instance like a suspend function and branches on
 * SuccessResult, WarningResult or ErrorResult. The request and context are held only for that
 * call.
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
import com.example.bidmanagement.api.request.BidGameResultsRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import app.util2.AppUtils

class FetchBidGameResults(private val request: BidGameResultsRequest, private val context: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {
        // Any thrown failure is mapped to a result here; only cancellation reaches the caller.
        val response = BidApi.getSecondService().getBidResults(request)
        SuccessResult(response)
    } catch (e: Throwable) {
        // Catching Throwable also catches coroutine cancellation, so it is rethrown first;
        // otherwise a cancelled coroutine would carry on with a warning result instead of
        // stopping.
        if (e is CancellationException) throw e
        if (e is HttpException) {
            if (e.code() == 401) {
                p_2.b(context)
                WarningResult(context.a.getString(R.string.auto_logout))
            } else if (e.code() == 502) {
                WarningResult(context.a.getString(R.string.no_able_to_process_api))
            } else {
                // Other status codes, for example 404 or 500, keep the server's error body, which
                // is null when the exception carries no response or no body.
                ErrorResult(e.response()?.errorBody())
            }
        } else {
            AppUtils.toggleLoader(MainApplication.getContext(), false)
            WarningResult(context.a.getString(R.string.something_went_wrong))
        }
    }
}
}
