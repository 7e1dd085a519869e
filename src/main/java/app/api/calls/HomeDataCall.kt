/*
 * Loads the app settings from the session service and hands back an ApiResult that the caller
 * branches on instead of catching exceptions. Success wraps the response. HTTP failures split by
 * status, and any other failure hides the loader and yields a generic warning.
 */
package app.api.calls

import androidx.emoji2.text.p_2
import app.api.BidApi
import app.context.AppContextHolder
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.ApiResult
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the app settings that the home screen applies (v1/app/settings).
 * Failures come back as a WarningResult or ErrorResult instead of being thrown.
 */
class HomeDataCall(private val host: p_2) : suspend () -> ApiResult {

    /**
     * Every invocation sends a new request; the result is not kept.
     */
    override suspend fun invoke(): ApiResult {
        return try {
            val response = BidApi.getSecondService().getAppSettings()
            SuccessResult(response)
        } catch (ce: Throwable) {
            // Cancellation must escape untouched, so it is rethrown before the catch-all handling.
            if (ce is CancellationException) throw ce
            if (ce is HttpException) {
                // Only 401 and 502 get fixed messages; any other status, for example 404, becomes
                // an ErrorResult.
                when (ce.code()) {
                    401 -> {
                        // session expired: log the user out
                        p_2.b(host)
                        WarningResult(host.a.getString(R.string.auto_logout))
                    }
                    502 -> {
                        WarningResult(host.a.getString(R.string.no_able_to_process_api))
                    }

                    else -> {
                        // ErrorResult holds null if no error body was returned.
                        ErrorResult(ce.response()?.errorBody())
                    }
                }
            } else {
                // Only failures that are not HTTP errors hide the loader here.
                AppUtils.toggleLoader(AppContextHolder.appContext(), false)
                // The message text comes from host.a, while the loader is toggled through the
                // application context.
                WarningResult(host.a.getString(R.string.something_went_wrong))
            }
        }
    }
}
