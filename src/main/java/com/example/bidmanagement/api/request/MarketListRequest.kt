/*
 * Market list request whose sort field defaults to open_time when no value is given.
 */
package com.example.bidmanagement.api.request

data class MarketListRequest(
    val order_by: String = "open_time"
)
