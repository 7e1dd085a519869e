/*
 * Holds a response where status, message, errorCode and error sit beside a list of Data entries
 * and a Meta object; each Data entry nests its own list of MarketResult records.
 */
package com.example.bidmanagement.api.response

data class BidGameResultsResponse(
	val data: ArrayList<Data>,
	val error: ErrorResponse,
	val errorCode: String,
	val message: String,
	val meta: Meta,
	val status: Boolean
) {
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
		val marketResult: List<MarketResult>,
		val name: String,
		val openBidPaymentCloseTime: String,
		val openBidTime: String,
		val updatedAt: String
	) {
		/**
		 * marketId links each record to a market; pana values and dates are kept as plain strings.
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
	}

	/**
	 * Wraps only a server timestamp, kept as a string.
	 */
	data class Meta(
		val serverTimeStamp: String
	)

}
