/*
 * Resets the MPIN through the first service and returns an ApiResult, so only cancellation escapes
 * to the caller. An instance is a suspend function: the coroutine invokes it, the request goes out
 * once per invocation, and failures map by HTTP status to warnings built from holder's strings or
 * to an ErrorResult.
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
import com.example.bidmanagement.api.request.UserSetMpinRequest
import androidx.emoji2.text.p_2
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

class ResetMpinCall(private val request: UserSetMpinRequest, private val holder: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {

        val response = ServiceHolder.getFirstService().resetMpin(request)
        SuccessResult(response)

    } catch (e: CancellationException) {
        // Kotlin tries catch clauses in order, so this one must stay above the Throwable clause;
        // reversed, cancellation would be caught and returned as a warning.
        throw e
    } catch (e: Throwable) {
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

                // A 502 gets its own warning; every other status besides 401 falls through to
                // else.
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
