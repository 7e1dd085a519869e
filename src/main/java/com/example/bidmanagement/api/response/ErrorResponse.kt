package com.example.bidmanagement.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property type must itself be Parcelable for Parcelize, so each nested class also carries
 * the annotation.
 */
@Parcelize
data class ErrorResponse(
    val error: Error,
    val errorCode: String
) : Parcelable {
    @Parcelize
    data class Error(
        val code: String,
        val errorsPayload: ErrorsPayload
    ) : Parcelable {
        @Parcelize
        data class ErrorsPayload(
            val errors: List<String>
        ) : Parcelable
    }
}
