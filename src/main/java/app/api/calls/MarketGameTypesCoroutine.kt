/*
 * Asks the second BidApi service for market game types and returns the outcome as an ApiResult, so
 * callers branch on result types instead of using try/catch. Status 401 triggers
 * AuthContext.handleLogout and an auto-logout warning, and 502 gives a cannot-process warning.
 * Other statuses give an ErrorResult carrying the error body, and non-HTTP failures give a generic
 * warning after the loader toggle.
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
import com.example.bidmanagement.api.request.MarketGameTypesRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import java.net.HttpURLConnection

/**
 * Fetches market game types; every failure becomes an ApiResult, and coroutine cancellation is
 * rethrown.
 */
class MarketGameTypesCoroutine(
    request: MarketGameTypesRequest,
    host: AuthContext
) : suspend () -> ApiResult {
    private val request = request
    private val host = host

    override suspend fun invoke(): ApiResult = try {
    val service =
        BidApi.getSecondService()
    val marketGameTypesListResponse = service.getMarketGameTypes(request)
    SuccessResult(marketGameTypesListResponse)
} catch (ex: Throwable) {
    when (ex) {
        is CancellationException -> throw ex
        is HttpException -> {
            // Worked case: a 401 reply matches HTTP_UNAUTHORIZED, runs handleLogout with host,
            // then returns the auto_logout text. A 502 matches HTTP_BAD_GATEWAY, while 403 or 500
            // fall through to else.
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
                    val errorBody = ex.response()?.errorBody()
                    ErrorResult(errorBody)
                }
            }
        }
        else -> {
            // Only this branch calls toggleLoader with false, and it uses the application context
            // from AppContextHolder rather than host.context.
            AndroidUtils
                .toggleLoader(AppContextHolder.getAppContext(), false)
            WarningResult(
                host.context.getString(R.string.something_went_wrong)
            )
        }
    }
}
}
