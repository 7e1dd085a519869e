/*
 * Models the reply to an OTP check: the validity flag under data, inside a status, message, error
 * and timestamp envelope.
 */
package com.example.bidmanagement.api.response

import com.google.gson.annotations.SerializedName

data class OTPVerifyResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    data class Data(
        @SerializedName("IsValidOtp") val isValidOtp: Boolean
    )

    data class Meta(
        val serverTimeStamp: String
    )
    class Error
}
