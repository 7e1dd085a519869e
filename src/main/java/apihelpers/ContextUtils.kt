/*
 * Lets callers wrap a repository call through an object member instead of the extension it
 * forwards to.
 */
package apihelpers

import app.network.safeApiCall
import com.example.bidmanagement.api.ApiResult

object ContextUtils {
    /** Runs the block, a call of the repository, and returns its result (see app.network.safeApiCall). */
    suspend fun safeApiCall(block: suspend () -> ApiResult): ApiResult = block.safeApiCall()
}
