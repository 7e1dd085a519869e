/*
 * Sends an OTP verification request to the first BidApi service, unlike most of the other call
 * classes here, which use the second, and returns an ApiResult. Failures other than cancellation
 * never escape. HTTP errors are mapped by status, and any other throwable becomes a generic
 * warning.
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
import com.example.bidmanagement.api.request.OtpVerifyRequest
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import java.net.HttpURLConnection

/**
 * Verifies an OTP through the first service; all outcomes but cancellation, which is rethrown,
 * become ApiResult values.
 */
class OtpVerifyCoroutine(
    request: OtpVerifyRequest,
    host: AuthContext
) : suspend () -> ApiResult {
    private val request = request
    private val host = host

    override suspend fun invoke(): ApiResult = try {
    val service =
        BidApi.getFirstService()
    // The request is sent unchanged; a non-2xx reply raises HttpException, which the catch below
    // splits by code.
    val otpVerifyResponse = service.verifyOtp(request)
    SuccessResult(otpVerifyResponse)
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
                    // The error body is passed on without being read. For a 400 that carries a
                    // body, ErrorResult gets that body, while a missing response yields null.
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
