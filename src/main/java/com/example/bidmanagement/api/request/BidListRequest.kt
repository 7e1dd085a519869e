/*
 * Holds the status, market and session filters plus paging values for requesting one page of bids.
 */
package com.example.bidmanagement.api.request

data class BidListRequest(
    val bid_status: String,
    val market_id: String,
    val page_number: Int,
    val per_page: Int,
    val session: String
)
