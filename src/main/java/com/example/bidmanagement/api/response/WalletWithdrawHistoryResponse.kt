/*
 * Holds one page of wallet withdrawal history as immutable data: the outer class carries paging
 * counters, status, message and error details, each Data entry records one wallet transaction, and
 * each entry's Bank describes a bank account.
 */
package com.example.bidmanagement.api.response

data class WalletWithdrawHistoryResponse(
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
     * Fields typed Any accept any non-null value, because Kotlin's Any excludes null.
     */
    data class Data(
        val amount: Int,
        val bank: Bank,
        val callbackIp: Any,
        val createdAt: String,
        val currentWalletBalance: Int,
        val event: String,
        val extra: Any,
        val id: Long,
        val logId: Any,
        val previousWalletBalance: Int,
        val status: String,
        val successAt: String,
        val transactionId: String,
        val type: String,
        val updatedAt: String,
        val userBankId: Int,
        val userId: Int,
        val utr: String,
        val walletId: Int
    ) {
        /**
         * Nested inside Data, so code outside names it as WalletWithdrawHistoryResponse.Data.Bank.
         */
        data class Bank(
            val account: String,
            val bankCity: Any,
            val bankName: String,
            val createdAt: String,
            val id: Int,
            val ifsc: String,
            val isActive: Boolean,
            val name: String,
            val updatedAt: String,
            val userId: Int
        )
    }
}
