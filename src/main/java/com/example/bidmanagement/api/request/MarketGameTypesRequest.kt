/*
 * Request body selecting a market by its integer id to list its game types.
 */
package com.example.bidmanagement.api.request

data class MarketGameTypesRequest(
    val market_id: Int
)
