/*
 * Registers a user through the first service, turning the response into a SuccessResult and each
 * failure into a returned result. Since the class implements suspend () -> ApiResult, it holds its
 * request and holder until a coroutine invokes it, and each invocation sends the same request
 * again.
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
import com.example.bidmanagement.api.request.RegisterRequest
import androidx.emoji2.text.p_2
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every outcome is returned as an ApiResult, so this throws only on cancellation. Any failure,
 * HTTP or not, becomes a Warning or Error result built from holder's strings.
 */
class RegisterCall(private val request: RegisterRequest, private val holder: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {

        val response = ServiceHolder.getFirstService().registerUser(request)
        SuccessResult(response)

    } catch (e: Throwable) {
        // Without this rethrow, cancelling the caller's scope would come back as a
        // something_went_wrong warning, because CancellationException is not an HttpException.
        if (e is CancellationException) throw e
        if (e is HttpException) {
            when (e.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // p_2.b runs before the message string is read, so it happens on every 401
                    // whatever the caller later does with the result.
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
