/*
 * Holds the mobile number, new mpin, OTP and OTP session id together.
 */
package com.example.bidmanagement.api.request

data class UserResetMpinRequest(val mobile: String,
                                val new_mpin: String,
                                val otp: String,
                                val otp_session_id: String)
