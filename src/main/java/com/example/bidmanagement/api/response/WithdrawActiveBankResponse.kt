/*
 * Holds a reply describing one bank account, wrapped in the same status, message, error and
 * server-timestamp envelope as the wallet withdrawal reply.
 */
package com.example.bidmanagement.api.response

data class WithdrawActiveBankResponse(
    val `data`: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * One account record: its number, ifsc, holder and bank names, active flag, owning user and
     * timestamps.
     */
    data class Data(
        val account: String,
        val isActive: Boolean,
        val createdAt: String,
        val id: Int,
        val ifsc: String,
        val name: String,
        val updatedAt: String,
        val userId: Int,
        val bankName: String
    )

    class Error

    data class Meta(
        val serverTimeStamp: String
    )
}
