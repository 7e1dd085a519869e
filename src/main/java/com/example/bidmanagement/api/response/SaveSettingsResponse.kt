/*
 * Reply data holder: data and error are nullable, the other fields are declared non-null, and meta
 * carries only the server timestamp.
 */
package com.example.bidmanagement.api.response

/**
 * The reply to saving a user setting (v1/user/settings). Callers read only status, error,
 * errorCode and message; data is left untyped.
 */
data class SaveSettingsResponse(
    val data: Any?,
    val error: ErrorResponse?,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    data class Meta(
        val serverTimeStamp: String
    )
}
