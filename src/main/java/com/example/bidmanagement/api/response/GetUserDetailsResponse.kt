/*
 * Models a user-details reply as immutable values: a top-level status, message and error code wrap
 * a nested Data account record, an ErrorResponse and a Meta.
 */
package com.example.bidmanagement.api.response

data class GetUserDetailsResponse(
    val `data`: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    data class Data(
        val active: Boolean,
        val appActive: Boolean,
        val createdAt: String,
        val depositActive: Boolean,
        val id: Int,
        val mobile: String,
        val playActive: Boolean,
        val refererCode: String,
        val referredUser: Boolean,
        val updatedAt: String,
        val username: String,
        val withdrawActive: Boolean
    )

    class Error

    /**
     * The server timestamp stays a raw String, and nothing here parses or checks its format.
     */
    data class Meta(
        val serverTimeStamp: String
    )
}
