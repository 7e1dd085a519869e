/*
 * Models the reply to an MPIN login: a status flag, message, error fields and server-timestamp
 * metadata, and on success a data block. Nested classes follow the response's nesting.
 */
package com.example.bidmanagement.api.response

data class LoginWithMpinResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
){
    /**
     * Pairs the session token with the logged-in user's account record.
     */
    data class Data(
        val token: String,
        val user: User
    )
    {
        data class User(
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
    }

    class Error
    data class Meta(
        val serverTimeStamp: String
    )
}
