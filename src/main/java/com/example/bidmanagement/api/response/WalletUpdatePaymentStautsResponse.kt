/*
 * Models the reply to a wallet payment-status update, with boolean results, error details, message
 * and server metadata.
 */
package com.example.bidmanagement.api.response

data class WalletUpdatePaymentStautsResponse(
    val data: Boolean,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    class Error

    /**
     * Carries only the server timestamp, kept as a raw string.
     */
    data class Meta(
        val serverTimeStamp: String
    )
}
