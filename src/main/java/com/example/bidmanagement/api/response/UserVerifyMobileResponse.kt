package com.example.bidmanagement.api.response

/**
 * Unlike settings, data is a single object holding both the OTP session id and key.
 */
data class UserVerifyMobileResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    data class Data(
        val OtpSessionId: String,
        val otpKey: String
    )

    class Error

    data class Meta(
        val serverTimeStamp: String
    )
}
