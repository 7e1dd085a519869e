/*
 * Models the token refresh reply: the replacement token under data, inside the shared status,
 * message, error and meta envelope.
 */
package com.example.bidmanagement.api.response

data class RefreshTokenResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    data class Data(
        val newToken: String
    )

    class Error

    data class Meta(
        val serverTimeStamp: String
    )
}
