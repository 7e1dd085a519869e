/*
 * Models a wallet deposit reply, with the same status, message, error and timestamp fields as the
 * balance reply.
 */
package com.example.bidmanagement.api.response

data class WalletDepositResponse(
    val `data`: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * Holds the intent string together with its transaction id.
     */
    data class Data(
        val intent: String,
        val transactionId: String
    )

    class Error

    data class Meta(
        val serverTimeStamp: String
    )
}
