/*
 * Bundles the mobile number, mpin, OTP with its session id, device and Firebase ids, and username
 * into one immutable value.
 */
package com.example.bidmanagement.api.request

data class RegisterRequest(val firebase_id: String,
                           val mobile: String,
                           val mpin: String,
                           val otp: String,
                           val otp_session_id: String,
                           val user_device_id: String,
                           val username: String)
