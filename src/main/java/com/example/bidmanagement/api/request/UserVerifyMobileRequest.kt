/*
 * Wraps a single mobile number string; equality compares only that value.
 */
package com.example.bidmanagement.api.request

data class UserVerifyMobileRequest(val mobile: String)
