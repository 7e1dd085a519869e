/*
 * Models a user-settings reply with status, error details, message, row-count metadata and a list
 * of setting records.
 */
package com.example.bidmanagement.api.response

data class UserSettingsResponse(
    val data: List<Data>,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * One stored setting: a string key and value for a user, plus an active flag and timestamps.
     */
    data class Data(
        val active: Boolean,
        val createdAt: String,
        val id: Int,
        val key: String,
        val updatedAt: String,
        val userId: Int,
        val value: String
    )

    class Error

    data class Meta(
        val rowCount: Int,
        val serverTimeStamp: String
    )
}
