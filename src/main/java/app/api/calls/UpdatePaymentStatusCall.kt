/*
 * Sends a payment status update to the second service and returns an ApiResult rather than
 * throwing, except on cancellation. Instances are suspend functions run from a coroutine; a 2xx
 * response is wrapped as success, an HTTP error is sorted by status code, and any other throwable
 * turns off the loader and becomes a generic warning.
 */
package app.api.calls

import app.api.ServiceHolder
import app.context.AppContextHolder
import retrofit2.HttpException
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.ApiResult
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.UpdatePaymentStatusRequest
import androidx.emoji2.text.p_2
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

class UpdatePaymentStatusCall(private val request: UpdatePaymentStatusRequest, private val holder: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {

        val response = ServiceHolder.getSecondService().updatePaymentStatus(request)
        SuccessResult(response)

    } catch (e: Throwable) {
        // Checked before the HttpException test so cancellation always propagates instead of being
        // mapped.
        if (e is CancellationException) throw e
        if (e is HttpException) {
            when (e.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    p_2.b(holder)
                    WarningResult(
                        holder.a.getString(
                            R.string.auto_logout
                        )
                    )
                }

                // A 502 returns a warning without calling p_2.b; only the 401 branch makes that
                // call.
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
