/*
 * Wraps a single mobile number string in a data class compared by value.
 */
package com.example.bidmanagement.api.request

data class UserMobileTakenRequest(val mobile: String)
