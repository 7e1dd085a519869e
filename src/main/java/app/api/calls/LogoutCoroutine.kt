/*
 * Wraps one logout call on the second BidApi service as a suspend function object, so a caller
 * runs it with LogoutCoroutine(host)() and gets an ApiResult back. A 401 runs
 * AuthContext.handleLogout before returning its warning. A 502 or any non-HTTP failure gives a
 * warning, and other HTTP codes give an ErrorResult.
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
import kotlin.coroutines.cancellation.CancellationException
import java.net.HttpURLConnection

/**
 * Calls logout and folds every outcome into an ApiResult; only cancellation reaches the caller.
 */
class LogoutCoroutine(
    host: AuthContext
) : suspend () -> ApiResult {
    /**
     * Kept for the catch branches, which read string resources from host.context and pass host to
     * AuthContext.handleLogout.
     */
    private val host = host

    override suspend fun invoke(): ApiResult = try {
    val service =
        BidApi.getSecondService()
    val logoutResponse = service.logout()
    SuccessResult(logoutResponse)
} catch (ex: Throwable) {
    // Catching Throwable would also catch coroutine cancellation, so CancellationException is
    // rethrown first; otherwise a cancelled scope would get a warning back instead of stopping.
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
