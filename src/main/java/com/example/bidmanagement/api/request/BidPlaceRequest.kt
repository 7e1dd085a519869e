/*
 * Request body for placing several bids at once in one market, game type and session, with a
 * separately supplied total amount.
 */
package com.example.bidmanagement.api.request

data class BidPlaceRequest (
    val bid_list: List<Bid>,
    val market_game_type: String,
    val market_id: Int,
    val total_bid_amount: Int,
    val user_unique_id: String,
    val device_market_status: String,
    val market_game_session: String
) {
    /**
     * One entry per digit, each with its own amount and hash.
     */
    data class Bid(
        val digit: String,
        val bid_amount: Int,
        val bid_digit_hash: String
    )
}
