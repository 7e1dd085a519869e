/*
 * Nested data classes model a paged passbook response, holding values exactly as they are passed
 * in. PassbookResponse wraps a status flag, message, error code, error body and Meta around the
 * Data payload. Data carries page counters and link URLs plus a list of Transaction records. Each
 * Transaction nests the Bids it relates to, with its Markets, and an Extra holder. Fields typed
 * Any accept a value of any type, which then prints through that value's own toString.
 */
package com.example.bidmanagement.api.response

import java.util.ArrayList

/**
 * Every property is non-null and has no default, so building this by hand needs the Data payload
 * and the ErrorResponse even when status is false.
 */
data class PassbookResponse(
    val data: Data,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * Page counters such as current_page, from, to, last_page and total are separate Ints, and
     * nothing here checks that they agree with one another or with the size of the list.
     */
    data class Data(
        val current_page: Int,
        val data: ArrayList<Transaction>,
        val first_page_url: String,
        val from: Int,
        val last_page: Int,
        val last_page_url: String,
        val links: ArrayList<Link>,
        val next_page_url: String,
        val path: String,
        val per_page: Int,
        val prev_page_url: String,
        val to: Int,
        val total: Int
    ) {
        /**
         * The class keeps previousWalletBalance, currentWalletBalance and amount as given and does
         * not check that the two balances differ by amount.
         */
        data class Transaction(
            val amount: Int,
            val bank: Any,
            val bids: Bids,
            val callbackIp: Any,
            val createdAt: String,
            val currentWalletBalance: Int,
            val customerVpa: Any,
            val event: String,
            val extra: Extra,
            val id: Any,
            val logId: String,
            val previousWalletBalance: Int,
            val status: String,
            val successAt: Any,
            val transactionDate: String,
            val transactionId: String,
            val type: String,
            val updatedAt: String,
            val userBankId: Any,
            val userId: Int,
            val utr: Any,
            val walletId: Int
        ) {
            // Printed under the name "Data"
            override fun toString(): String =
                "Data(amount=$amount, bank=$bank, bids=$bids, callbackIp=$callbackIp, createdAt=$createdAt, " +
                    "currentWalletBalance=$currentWalletBalance, customerVpa=$customerVpa, event=$event, " +
                    "extra=$extra, id=$id, logId=$logId, previousWalletBalance=$previousWalletBalance, " +
                    "status=$status, successAt=$successAt, transactionDate=$transactionDate, " +
                    "transactionId=$transactionId, type=$type, updatedAt=$updatedAt, userBankId=$userBankId, " +
                    "userId=$userId, utr=$utr, walletId=$walletId)"

            /**
             * isActive is an Int here, while the flags in Markets are Booleans; openPana is Any,
             * while closePana is a String.
             */
            data class Bids(
                val bidAmount: Int,
                val bidDigit: String,
                val clientIp: String,
                val closeDigit: String,
                val closePana: String,
                val createdAt: String,
                val gameSession: String,
                val id: Any,
                val isActive: Int,
                val marketGameType: String,
                val marketId: Int,
                val marketResultId: String,
                val markets: Markets,
                val openDigit: String,
                val openPana: Any,
                val status: String,
                val updatedAt: String,
                val userId: Int,
                val userUniqueRequestId: String,
                val uuid: String,
                val winningAmount: Int
            ) {
                /**
                 * All bid and payment times, such as closeBidTime and marketOpenTime, stay raw
                 * Strings and are never parsed.
                 */
                data class Markets(
                    val category: String,
                    val closeBidPaymentCloseTime: String,
                    val closeBidTime: String,
                    val createdAt: String,
                    val currentStatus: String,
                    val currentStatusStr: String,
                    val id: Int,
                    val isActive: Boolean,
                    val isCloseBidActive: Boolean,
                    val isHoliday: Boolean,
                    val isOpenBidActive: Boolean,
                    val isSaturdayOpen: Boolean,
                    val isSundayOpen: Boolean,
                    val marketOpenTime: String,
                    val name: String,
                    val openBidPaymentCloseTime: String,
                    val openBidTime: String,
                    val updatedAt: String
                )
            }

            /**
             * message is Any, so it may hold text or a nested structure.
             */
            data class Extra(
                val message: Any
            )
        }

        /**
         * Each entry pairs a label and url with an active flag.
         */
        data class Link(
            val active: Boolean,
            val label: String,
            val url: String
        )
    }

    /**
     * serverTimeStamp is kept as an unparsed String.
     */
    data class Meta(
        val serverTimeStamp: String
    )
}
