/*
 * Saves user settings through the second service and maps the outcome to an ApiResult for the
 * caller's coroutine. Invoking the instance sends the request held since construction; the catch
 * sorts failures first by cancellation, then by HTTP status, then treats everything else as a
 * generic warning.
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
import com.example.bidmanagement.api.request.SaveSettingsRequest
import androidx.emoji2.text.p_2
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

/**
 * This saves settings through the second service and throws only on cancellation. Each failure
 * is returned as a Warning or Error result.
 */
class SaveSettingsCall(private val request: SaveSettingsRequest, private val holder: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {
        val response = ServiceHolder.getSecondService().saveUserSettings(request)
        SuccessResult(response)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        if (e is HttpException) {
            // For status 401 the branch calls p_2.b(holder) and returns auto_logout; for 502 it
            // returns no_able_to_process_api; other codes keep the server's error body in an
            // ErrorResult.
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
            // The loader is turned off only on this path, before the something_went_wrong warning
            // is built from holder's strings.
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
