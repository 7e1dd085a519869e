/*
 * Login credentials pairing a mobile number and MPIN with device and user identifiers.
 */
package com.example.bidmanagement.api.request

data class LoginWithMpinRequest(
    val mobile: String,
    val mpin: String,
    val user_device_id: String,
    val user_name: String,
    val firebase_id: String
)
