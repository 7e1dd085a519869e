/*
 * Models a mobile-verification reply whose data carries an OTP session id and key.
 */
package com.example.bidmanagement.api.response

import com.google.gson.annotations.SerializedName

data class UserVerifyMobileResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * The session id maps from the capitalised JSON name OtpSessionId.
     */
    data class Data(
        @SerializedName("OtpSessionId") val otpSessionId: String,
        val otpKey: String
    )

    class Error

    data class Meta(
        val serverTimeStamp: String
    )
}
