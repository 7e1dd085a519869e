/*
 * Holds a bank-changes-history reply as immutable values: a status flag, message and error fields,
 * a list of bank account records, and a meta block with row count and server timestamp.
 */
package com.example.bidmanagement.api.response

data class BankChangesHistoryResponse(
    val data: List<Data>,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    class Error
    /**
     * The createdAt and updatedAt timestamps stay as raw strings, and nothing here parses them.
     */
    data class Data(
        val account: String,
        val active: Boolean,
        val bankName: String,
        val createdAt: String,
        val id: Int,
        val ifsc: String,
        val name: String,
        val updatedAt: String,
        val userId: Int
    )
    data class Meta(
        val rowCount: Int,
        val serverTimeStamp: String
    )
}
