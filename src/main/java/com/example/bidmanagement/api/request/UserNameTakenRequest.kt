/*
 * Wraps a single username string in a data class compared by value.
 */
package com.example.bidmanagement.api.request

data class UserNameTakenRequest(val username: String)
