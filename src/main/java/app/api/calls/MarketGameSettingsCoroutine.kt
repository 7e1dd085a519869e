/*
 * Sends the market game settings request to the second BidApi service and turns the reply or the
 * failure into an ApiResult that the caller switches on. The request is stored at construction, so
 * each invoke sends the same object. HTTP failures are split by status code, and other throwables
 * become a generic warning.
 */
package app.api.calls

import app.api.BidApi
import helpers.AndroidUtils
import app.context.AppContextHolder
import androidx.emoji2.text.p_2 as AuthContext
import com.dp777.live.R
import com.example.bidmanagement.api.ApiResult
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.MarketGameSettingsRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import java.net.HttpURLConnection

/**
 * Fetches market game settings and maps failures to warning or error results instead of throwing.
 * A cancelled coroutine is rethrown.
 */
class MarketGameSettingsCoroutine(
    request: MarketGameSettingsRequest,
    host: AuthContext
) : suspend () -> ApiResult {
    private val request = request
    private val host = host

    override suspend fun invoke(): ApiResult = try {
    val service =
        BidApi.getSecondService()
    // Any exception from this suspend call jumps to the catch block, including a non-2xx reply
    // raised as HttpException; the value of the try expression is the method's result.
    val savePinResponse = service.getMarketGameSettings(request)
    SuccessResult(savePinResponse)
} catch (ex: Throwable) {
    when (ex) {
        is CancellationException -> throw ex
        is HttpException -> {
            when (ex.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    AuthContext.handleLogout(host)
                    WarningResult(
                        host.context.getString(R.string.auto_logout)
                    )
                }
                HttpURLConnection.HTTP_BAD_GATEWAY -> {
                    WarningResult(
                        host.context.getString(R.string.no_able_to_process_api)
                    )
                }
                else -> {
                    // Reached for any status except 401 and 502, such as 404 or 500. The safe call
                    // means a missing response passes null on to ErrorResult.
                    val errorBody = ex.response()?.errorBody()
                    ErrorResult(errorBody)
                }
            }
        }
        else -> {
            AndroidUtils
                .toggleLoader(AppContextHolder.getAppContext(), false)
            WarningResult(
                host.context.getString(R.string.something_went_wrong)
            )
        }
    }
}
}
