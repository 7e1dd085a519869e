/*
 * Fetches the bid list for the given request from the second BidApi service and wraps the reply or
 * the failure in an ApiResult. Each instance is itself a suspend function and is invoked once per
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
import com.example.bidmanagement.api.request.BidListRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import app.util2.AppUtils

class FetchBidList(private val request: BidListRequest, private val context: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {
        val response = BidApi.getSecondService().getBidList(request)
        SuccessResult(response)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        if (e is HttpException) {
            // On a 401, p_2.b is called with the held context before a warning built from the
            // auto_logout string is returned, rather than an error.
            if (e.code() == 401) {
                p_2.b(context)
                WarningResult(context.a.getString(R.string.auto_logout))
            } else if (e.code() == 502) {
                WarningResult(context.a.getString(R.string.no_able_to_process_api))
            } else {
                ErrorResult(e.response()?.errorBody())
            }
        } else {
            // Only non-HTTP failures reach this branch, and only here is AppUtils.toggleLoader
            // called with false.
            AppUtils.toggleLoader(MainApplication.getContext(), false)
            WarningResult(context.a.getString(R.string.something_went_wrong))
        }
    }
}
}
