/*
 * Calls refreshToken on the second BidApi service with no arguments and wraps the response in
 * SuccessResult. A 401 here still runs AuthContext.handleLogout and returns the auto_logout
 * warning, so a rejected refresh ends on the same path as any other unauthorized call. Other
 * failures are mapped the same way as in the sibling classes.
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
import retrofit2.HttpException
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

/**
 * Requests a new token; any failure is returned as a result rather than thrown, except
 * cancellation, which is rethrown.
 */
class RefreshTokenCoroutine(
    host: AuthContext
) : suspend () -> ApiResult {
    /**
     * Only host is needed, since refreshToken takes no arguments.
     */
    private val host = host

    override suspend fun invoke(): ApiResult = try {
    val service =
        BidApi.getSecondService()
    val refreshTokenResponse = service.refreshToken()
    SuccessResult(refreshTokenResponse)
} catch (ex: Throwable) {
    // Cancellation is rethrown before any other check, so it never reaches the loader toggle or
    // the warning branches.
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
                // A 502 returns the no_able_to_process_api warning without calling handleLogout.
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
