/*
 * Submits an MPIN login request to the first BidApi service, unlike the other calls here, and maps
 * the outcome to an ApiResult.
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
import com.example.bidmanagement.api.request.LoginWithMpinRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import app.util2.AppUtils

class LoginWithMpin(private val request: LoginWithMpinRequest, private val context: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {
        val response = BidApi.getFirstService().loginWithMpin(request)
        SuccessResult(response)
    } catch (e: Throwable) {
        // Cancellation is rethrown so that it is not turned into a warning result.
        if (e is CancellationException) throw e
        // There is no 401 branch here: an unauthorized response falls through to ErrorResult with
        // the server's error body, and p_2.b is not called.
        if (e is HttpException) {
            if (e.code() == 502) {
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
