/*
 * Models a response listing market game types: data holds one Data record per game type, and the
 * nested Meta adds a rowCount beside the server timestamp.
 */
package com.example.bidmanagement.api.response

data class MarketGameTypesListResponse(
    val `data`: ArrayList<Data>,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
){
    data class Data(
        val active: Boolean,
        val createdAt: String,
        val gameName: String,
        val gameNameKey: String,
        val id: Int,
        val updatedAt: String
    )

    /**
     * This nested Meta shadows the package-level Meta for the meta property above.
     */
    data class Meta(
        val rowCount: Int,
        val serverTimeStamp: String
    )

    class Error
}
