/*
 * Asks the first service whether a username is taken and returns an ApiResult instead of letting
 * failures escape. The class is itself a suspend function type, so a coroutine runs it by invoking
 * the instance, and holder supplies both the string lookups and the argument to p_2.b.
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
import com.example.bidmanagement.api.request.UserNameTakenRequest
import androidx.emoji2.text.p_2
import java.net.HttpURLConnection

/**
 * This asks the first service whether the username is taken. Any failure becomes a Warning or
 * Error result, so this call throws only on cancellation.
 */
class CheckUsernameTakenCall(private val request: UserNameTakenRequest, private val holder: p_2) : suspend () -> ApiResult {
override suspend fun invoke(): ApiResult {
    return try {

        val response = ServiceHolder.getFirstService().checkUsernameTaken(request)
        SuccessResult(response)

    } catch (e: Throwable) {
        // Catching Throwable also catches coroutine cancellation, so rethrowing it here lets the
        // cancelled scope stop instead of receiving a warning.
        if (e is CancellationException) throw e
        if (e is HttpException) {
            // Retrofit throws HttpException for a non-2xx status, and code() picks the branch: 401
            // and 502 get fixed messages, while any other status, such as 404, goes to else with
            // an error body that may be null.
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
