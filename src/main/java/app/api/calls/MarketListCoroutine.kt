/*
 * Loads the market list from the second BidApi service using the stored request and wraps the
 * response in SuccessResult. Failures follow the same status mapping as the other call classes
 * here: 401 and 502 become localized warnings, other HTTP codes become an ErrorResult, and
 * anything else becomes a generic warning.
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
import com.example.bidmanagement.api.request.MarketListRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import java.net.HttpURLConnection

/**
 * Fetches the market list; failures become results, and only cancellation is rethrown.
 */
class MarketListCoroutine(
    request: MarketListRequest,
    host: AuthContext
) : suspend () -> ApiResult {
    private val request = request
    private val host = host

    /**
     * Implementing invoke of the function type lets an instance be passed wherever a suspend () ->
     * ApiResult is expected. Nothing is cached, so calling it twice sends two requests.
     */
    override suspend fun invoke(): ApiResult = try {
    val service =
        BidApi.getSecondService()
    val marketListResponse = service.getMarketList(request)
    SuccessResult(marketListResponse)
} catch (ex: Throwable) {
    when (ex) {
        is CancellationException -> throw ex
        is HttpException -> {
            when (ex.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // handleLogout runs before the warning is built, so the logout side effect
                    // happens even if the caller ignores the result.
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
