/*
 * Loads the user details from the second BidApi service, which takes no request body here, and
 * maps success or any failure to an ApiResult for the caller to branch on.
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
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import app.util2.AppUtils

class FetchUserDetails(private val context: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {
        val response = BidApi.getSecondService().getUserDetails()
        SuccessResult(response)
    } catch (e: Throwable) {
        // Catching Throwable would otherwise swallow coroutine cancellation, so it is rethrown
        // before any mapping.
        if (e is CancellationException) throw e
        if (e is HttpException) {
            if (e.code() == 401) {
                p_2.b(context)
                WarningResult(context.a.getString(R.string.auto_logout))
            } else if (e.code() == 502) {
                // A 502 becomes a warning with a fixed message, and the server's body is not read.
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
