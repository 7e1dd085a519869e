/*
 * Carries the mobile number, the entered OTP and the id of the OTP session it belongs to.
 */
package com.example.bidmanagement.api.request

data class OtpVerifyRequest(
    val mobile: String,
    val otp: String,
    val otp_session_id: String
)
