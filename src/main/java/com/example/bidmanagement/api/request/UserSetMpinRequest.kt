/*
 * Holds the mobile number, new mpin and OTP session id, with a hash where the reset request has an
 * OTP.
 */
package com.example.bidmanagement.api.request

data class UserSetMpinRequest(val mobile: String,
                              val new_mpin: String,
                              val hash: String,
                              val otp_session_id: String)
