package execution

import app.network.safeApiCall
import com.example.bidmanagement.api.ApiResult

/** Runs the call and returns its result (see app.network.safeApiCall). */
suspend fun runSuspend(call: suspend () -> ApiResult): ApiResult = call.safeApiCall()
