/*
 * Models a server reply listing markets as nested Kotlin data classes: a status flag, message,
 * error code and error object, the markets, and meta. Each market carries bid and payment times as
 * strings, several on/off flags, and two lists of result entries.
 */
package com.example.bidmanagement.api.response

/**
 * Every property is non-null and has no default, so building one in Kotlin needs all six values.
 */
data class MarketListResponse(
    val data: ArrayList<Data>,
    val error: ErrorResponse,
    val errorCode: String,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    /**
     * Times and dates stay as strings, so any parsing or comparison falls to the code that reads
     * them.
     */
    data class Data(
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
        val result: List<Result>,
        val updatedAt: String,
        val marketResult: List<MarketResult>
    )
    {

        /**
         * MarketResult and Result have identical fields but are separate types, so one cannot
         * stand in for the other.
         */
        data class MarketResult(
            val closePana: String,
            val createdAt: String,
            val id: Int,
            val marketId: Int,
            val openPana: String,
            val resultDate: String,
            val resultString: String,
            val updatedAt: String
        )

        data class Result(
            val closePana: String,
            val createdAt: String,
            val id: Int,
            val marketId: Int,
            val openPana: String,
            val resultDate: String,
            val resultString: String,
            val updatedAt: String
        )
    }

    /**
     * The server timestamp is kept as a plain string.
     */
    data class Meta(
        val serverTimeStamp: String
    )
}
