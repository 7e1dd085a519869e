/*
 * Places a bid by sending the given request to the second BidApi service and returns the reply as
 * a SuccessResult. Each instance is a suspend function holding one request, so invoking it again
 * sends the same bid again.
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
import com.example.bidmanagement.api.request.BidPlaceRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import app.util2.AppUtils

class PlaceBid(private val request: BidPlaceRequest, private val context: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {
        // Failures come back as ApiResult values; only cancellation is rethrown to the caller.
        val response = BidApi.getSecondService().placeBid(request)
        SuccessResult(response)
    } catch (e: Throwable) {
        // Catching Throwable includes coroutine cancellation, which must propagate so the
        // launching scope can stop.
        if (e is CancellationException) throw e
        if (e is HttpException) {
            // A 401 calls p_2.b with the context before returning the auto_logout warning, while a
            // 502 returns a fixed warning.
            if (e.code() == 401) {
                p_2.b(context)
                WarningResult(context.a.getString(R.string.auto_logout))
            } else if (e.code() == 502) {
                WarningResult(context.a.getString(R.string.no_able_to_process_api))
            } else {
                ErrorResult(e.response()?.errorBody())
            }
        } else {
            AppUtils.toggleLoader(MainApplication.getContext(), false)
            WarningResult(context.a.getString(R.string.something_went_wrong))
        }
    }
}
}
