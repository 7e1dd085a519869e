/*
 * Asks the first BidApi service whether a mobile number is already taken and returns the answer
 * wrapped in SuccessResult. As a suspend function type, an instance does its work only when
 * invoked, once per call. Failures are folded into WarningResult or ErrorResult by HTTP status,
 * and only CancellationException is rethrown, so coroutine cancellation still propagates.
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
import com.example.bidmanagement.api.request.UserMobileTakenRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import java.net.HttpURLConnection

/**
 * Holds the request and host for one check; both are fixed at construction.
 */
class UserMobileTakenCoroutine(
    request: UserMobileTakenRequest,
    host: AuthContext
) : suspend () -> ApiResult {
    private val request = request
    private val host = host

    override suspend fun invoke(): ApiResult = try {
    val service =
        BidApi.getFirstService()
    val userMobileTakenResponse = service.checkMobileTaken(request)
    SuccessResult(userMobileTakenResponse)
} catch (ex: Throwable) {
    when (ex) {
        is CancellationException -> throw ex
        is HttpException -> {
            // Only 401 and 502 get special handling. A 409 or 500, for example, goes to else and
            // carries the raw error body.
            when (ex.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // The logout hook gets host, the same object whose context supplies the
                    // warning text.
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
            // Any other non-HTTP failure hides the loader and returns a generic warning.
            AndroidUtils
                .toggleLoader(AppContextHolder.getAppContext(), false)
            WarningResult(
                host.context.getString(R.string.something_went_wrong)
            )
        }
    }
}
}
