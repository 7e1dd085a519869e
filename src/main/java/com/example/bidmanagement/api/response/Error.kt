/*
 * Wraps one value of any type, null by default.
 */
package com.example.bidmanagement.api.response

data class Error(
    val any: Any? = null
)
