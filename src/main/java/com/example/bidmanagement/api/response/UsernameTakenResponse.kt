/*
 * Models a username-taken reply; data is typed Any, so its shape is unconstrained.
 */
package com.example.bidmanagement.api.response

data class UsernameTakenResponse(
    val data: Any,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    data class Meta(
        val serverTimeStamp: String
    )
}
