/*
 * Verifies a mobile number through the first service and wraps every non-cancellation outcome in
 * an ApiResult. The coroutine that invokes the instance receives SuccessResult with the response,
 * a WarningResult carrying one of three strings read from holder, or an ErrorResult with the raw
 * error body.
 */
package app.api.calls

import app.api.ServiceHolder
import app.context.AppContextHolder
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.ApiResult
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.UserVerifyMobileRequest
import androidx.emoji2.text.p_2
import java.net.HttpURLConnection

/**
 * This verifies the mobile number through the first service and returns a result instead of
 * throwing, except on cancellation. The shape of success and failure matches the other calls.
 */
class VerifyMobileCall(private val request: UserVerifyMobileRequest, private val holder: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {

        val response = ServiceHolder.getFirstService().verifyMobile(request)
        SuccessResult(response)

    } catch (e: Throwable) {
        // CancellationException is rethrown before any mapping so a cancelled coroutine stops
        // rather than returning a result.
        if (e is CancellationException) throw e
        if (e is HttpException) {
            // Example: a 401 runs p_2.b(holder) and returns auto_logout, a 502 returns
            // no_able_to_process_api, and a 409 becomes an ErrorResult holding the error body, or
            // null if Retrofit kept none.
            when (e.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    p_2.b(holder)
                    WarningResult(
                        holder.a.getString(
                            R.string.auto_logout
                        )
                    )
                }

                HttpURLConnection.HTTP_BAD_GATEWAY -> {
                    WarningResult(
                        holder.a.getString(
                            R.string.no_able_to_process_api
                        )
                    )
                }

                else -> ErrorResult(e.response()?.errorBody())
            }
        } else {
            AppUtils
                .toggleLoader(AppContextHolder.getContext(), false)
            WarningResult(
                holder.a.getString(
                    R.string.something_went_wrong
                )
            )
        }
    }
}
}
