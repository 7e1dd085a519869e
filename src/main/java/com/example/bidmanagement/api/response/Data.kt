/*
 * Describes a user account that Gson reads from JSON, with timestamps, contact and referral
 * details, and separate activity flags for play, deposit, withdrawal and the app.
 */
package com.example.bidmanagement.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so keys missing from the JSON stay null; the username key is
 * read into userName.
 */
data class Data(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("playActive")
    val playActive: Boolean? = null,
    @SerializedName("withdrawActive")
    val withdrawActive: Boolean? = null,
    @SerializedName("referredUser")
    val referredUser: Boolean? = null,
    @SerializedName("appActive")
    val appActive: Boolean? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("refererCode")
    val refererCode: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("username")
    val userName: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("depositActive")
    val depositActive: Boolean? = null
)
