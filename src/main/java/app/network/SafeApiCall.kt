package app.network

import com.example.bidmanagement.api.ApiResult

/**
 * Runs one API call and returns its result. The calls (app.api.calls) already turn every failure
 * into a WarningResult or ErrorResult, so nothing is thrown from here. app.api.execute,
 * execution.runSuspend and apihelpers.ContextUtils.safeApiCall are this under the names their
 * callers use.
 */
suspend fun (suspend () -> ApiResult).safeApiCall(): ApiResult = this()
