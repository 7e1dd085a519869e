/*
 * Request body with two paging fields plus a status string for withdrawal history.
 */
package com.example.bidmanagement.api.request

data class WalletWithdrawHistory(
    val page_number: Int,
    val per_page: Int,
    val status: String
)
