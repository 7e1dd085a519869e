/*
 * Holds one page of deposit history records with paging counters, a status flag, a message and
 * error details. Each record nests an Extra, which nests a PgResponse, so a payment result is
 * reached through data, then extra, then pg_response.
 */
package com.example.bidmanagement.api.response

/**
 * Every property is non-null with no default, so each must be given when constructing.
 */
data class FundDepositHistoryResponse(
    val current_item_count: Int,
    val current_page: Int,
    val data: ArrayList<Data>,
    val is_last_page: Boolean,
    val last_page: Int,
    val message: String,
    val status: Boolean,
    val summary: List<Any>,
    val total_item: Int,
    val error: ErrorResponse,
    val errorCode: String,
    val meta: Meta
) {
    /**
     * Fields typed Any, such as utr and successAt, have no fixed type and need a cast before use.
     */
    data class Data(
        val amount: Int,
        val callbackIp: Any,
        val createdAt: String,
        val currentWalletBalance: Int,
        val event: String,
        val extra: Extra,
        val id: Long,
        val logId: String,
        val previousWalletBalance: Int,
        val status: String,
        val successAt: Any,
        val transactionId: String,
        val type: String,
        val updatedAt: String,
        val userBankId: Any,
        val userId: Int,
        val utr: Any,
        val walletId: Int,
        val transactionDate: String
    ) {
        data class Extra(
            val pg_response: PgResponse
        ) {
            /**
             * paymentAmount is a String while the record's amount is an Int, so comparing them
             * needs a conversion.
             */
            data class PgResponse(
                val isRedirectMode: Boolean,
                val isSeamless: Boolean,
                val paymentAmount: String,
                val paymentLink: Any,
                val pgId: String,
                val pgName: String,
                val pgRequestEndTime: String,
                val pgRequestStartTime: String,
                val referenceId1: Any,
                val referenceId2: Any,
                val referenceId3: Any,
                val responseBody: Any,
                val responseBodyString: Any,
                val responseCode: String,
                val responseMessage: String,
                val status: Boolean,
                val transactionId: String
            )
        }
    }
}
