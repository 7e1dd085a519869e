package com.example.bidmanagement.api.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property defaults to null, so any key may be absent and the class can be built with no
 * arguments.
 */
data class Data(
    @b_2("createdAt")
    val createdAt: String? = null,
    @b_2("playActive")
    val playActive: Boolean? = null,
    @b_2("withdrawActive")
    val withdrawActive: Boolean? = null,
    @b_2("referredUser")
    val referredUser: Boolean? = null,
    @b_2("appActive")
    val appActive: Boolean? = null,
    @b_2("mobile")
    val mobile: String? = null,
    @b_2("refererCode")
    val refererCode: String? = null,
    @b_2("active")
    val active: Boolean? = null,
    @b_2("id")
    val id: Int? = null,
    @b_2("username")
    val userName: String? = null,
    @b_2("updatedAt")
    val updatedAt: String? = null,
    @b_2("depositActive")
    val depositActive: Boolean? = null
)
