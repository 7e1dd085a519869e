/*
 * Models a wallet balance reply, with status flag, message, error fields and server timestamp
 * around the data.
 */
package com.example.bidmanagement.api.response

data class WalletBalanceResponse(
    val `data`: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * Balance is a Double, so amounts are binary floating point.
     */
    data class Data(
        val balance: Double
    )

    class Error

    data class Meta(
        val serverTimeStamp: String
    )
}
