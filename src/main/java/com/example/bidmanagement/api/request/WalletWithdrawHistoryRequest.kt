/*
 * Same paging fields as WalletWithdrawHistory, but without the status value.
 */
package com.example.bidmanagement.api.request

data class WalletWithdrawHistoryRequest(
    val page_number: Int,
    val per_page: Int
)
