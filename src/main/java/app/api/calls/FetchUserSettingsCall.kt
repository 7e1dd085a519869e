/*
 * Reads user settings from the second service with no request body and returns an ApiResult for
 * every outcome except cancellation. The try covers only the network call and the wrapping, so any
 * throw from getUserSettings lands in the single catch and is sorted there.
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
import androidx.emoji2.text.p_2
import java.net.HttpURLConnection

/**
 * This takes no request and reads settings from the second service. Every failure is turned into a
 * result; only cancellation propagates to the caller.
 */
class FetchUserSettingsCall(private val holder: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {
        val response = ServiceHolder.getSecondService().getUserSettings()
        SuccessResult(response)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        if (e is HttpException) {
            when (e.code()) {
                // A 401 first calls p_2.b(holder), then returns the auto_logout text as a warning
                // rather than an error.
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
            // Non-HTTP failures, such as a network IOException, reach this branch, which hides the
            // loader through the app-wide context before building the generic warning; the HTTP
            // branches do not touch the loader.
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
