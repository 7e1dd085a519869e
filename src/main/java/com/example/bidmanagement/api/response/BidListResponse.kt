/*
 * Holds one page of bids with its paging counters, status flag, message and error details, where
 * each bid carries a nested copy of its market's schedule and flags.
 */
package com.example.bidmanagement.api.response

/**
 * Every property is a non-null constructor parameter with no default, so all of them must be
 * supplied. The generated copy() is shallow, so a copied response shares the same mutable
 * ArrayList of bids.
 */
data class BidListResponse(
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
     * Several fields are typed Any, so readers must check or cast their runtime type before use.
     */
    data class Data(
        val bidAmount: Int,
        val bidMarket: BidMarket,
        val clientIp: String,
        val closeDigit: String,
        val closePana: Any,
        val createdAt: String,
        val gameSession: String,
        val id: Int,
        val isActive: Int,
        val marketGameType: String,
        val marketId: Int,
        val marketResultId: Any,
        val openDigit: Any,
        val openPana: Any,
        val status: String,
        val updatedAt: String,
        val userId: Int,
        val userUniqueRequestId: String,
        val uuid: String,
        val winningAmount: Any,
        val bidDigit: String
    ) {
        /**
         * Times are plain strings, so any parsing or comparison is left to callers. Flags here are
         * Booleans, whereas Data.isActive is an Int.
         */
        data class BidMarket(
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
}
