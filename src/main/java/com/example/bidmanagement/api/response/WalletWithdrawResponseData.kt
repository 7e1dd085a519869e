/*
 * Holds a wallet withdrawal reply: status, message and error fields, with the transaction ID and
 * server timestamp nested.
 */
package com.example.bidmanagement.api.response

data class WalletWithdrawResponseData(
    val `data`: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    data class Data(
        val transactionId: String
    )

    class Error

    data class Meta(
        val serverTimeStamp: String
    )
}
