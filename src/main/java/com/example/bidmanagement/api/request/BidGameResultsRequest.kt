/*
 * Request body carrying a single date string for fetching bid game results.
 */
package com.example.bidmanagement.api.request

data class BidGameResultsRequest(
    val date: String
)
