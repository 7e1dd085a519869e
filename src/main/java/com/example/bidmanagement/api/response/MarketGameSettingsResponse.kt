/*
 * Models a response carrying one market game setting: status, message and error fields wrap a
 * single Data record, whose metaValue holds a list of strings.
 */
package com.example.bidmanagement.api.response

data class MarketGameSettingsResponse(
    val `data`:Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
)
{
    data class Data(
        val createdAt: String,
        val id: Int,
        val isActive: Boolean,
        val marketGameTypeId: String,
        val metaKey: String,
        val metaValue: List<String>,
        val updatedAt: String
    )

    /**
     * Inside this class, the name Meta resolves to this nested type rather than the package-level
     * Meta, so serverTimeStamp here is non-null.
     */
    data class Meta(
        val serverTimeStamp: String
    )
}
