/*
 * Holds a bid-placement reply: status, message, error details, request id and server timestamp.
 */
package com.example.bidmanagement.api.response

data class BidPlaceResponseData (
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * The data property above takes this nested type, not the package-level Data class.
     */
    data class Data (
        val user_request_id: String
    )

    class Error () {

    }
    data class Meta (
        val serverTimeStamp: String
    )
}
