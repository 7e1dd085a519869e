/*
 * Models the registration reply: the issued token and username under data, inside the shared
 * status, error and timestamp envelope.
 */
package com.example.bidmanagement.api.response

data class RegisterResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    data class Data(
        val token: String,
        val username: String
    )

    class Error

    data class Meta(
        val serverTimeStamp: String
    )
}
