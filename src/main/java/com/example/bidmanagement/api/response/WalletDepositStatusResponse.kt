/*
 * Models a wallet deposit status reply as immutable data classes: a status flag, message, error
 * code and error body, plus a nested deposit record and server metadata.
 */
package com.example.bidmanagement.api.response

data class WalletDepositStatusResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * One deposit record. Amounts and balances are Double, times are unparsed strings, and loosely
     * shaped fields are Any, so callers must cast them before use.
     */
    data class Data(
        val active: Boolean,
        val amount: Double,
        val appRequestEndTime: String,
        val appRequestStartTime: String,
        val createdAt: String,
        val currentWalletBalance: Double,
        val customer: Any,
        val depositType: String,
        val extra: Any,
        val id: Int,
        val pgId: Int,
        val pgRefId1: String,
        val pgRefId2: Any,
        val pgRefId3: Any,
        val pgRequestEndTime: String,
        val pgRequestStartTime: String,
        val previousWalletBalance: Double,
        val status: String,
        val successAt: Any,
        val successSource: Any,
        val transactionId: String,
        val updatedAt: String,
        val userId: Int,
        val utr: Any,
        val walletId: Int
    )

    class Error

    /**
     * Holds only the server timestamp, as a raw string.
     */
    data class Meta(
        val serverTimeStamp: String
    )
}
