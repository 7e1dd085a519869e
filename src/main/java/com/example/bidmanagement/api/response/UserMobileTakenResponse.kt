/*
 * Reply data holder whose answer is data.isMobileAlreadyRegistered; only error is nullable, and
 * meta carries just the server timestamp.
 */
package com.example.bidmanagement.api.response

/**
 * The reply to v1/user/mobile/taken: whether the mobile number already belongs to a user.
 */
data class UserMobileTakenResponse(
    val data: Data,
    val error: ErrorResponse?,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    data class Data(
        val isMobileAlreadyRegistered: Boolean
    )

    data class Meta(
        val serverTimeStamp: String
    )
}
