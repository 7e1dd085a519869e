/*
 * Models the logout reply; its data field is a plain string, not a nested object.
 */
package com.example.bidmanagement.api.response

data class LogoutResponse(
    val data: String,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
){
    class Error
    data class Meta(
        val serverTimeStamp: String
    )
}
