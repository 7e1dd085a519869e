/*
 * Shared metadata whose nullable serverTimeStamp defaults to null when no value is given.
 */
package com.example.bidmanagement.api.response

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("serverTimeStamp")
    val serverTimeStamp: String? = null
)
