/*
 * Holds an integer page number and page size for a paged history query.
 */
package com.example.bidmanagement.api.request

data class WalletDepositHistoryRequest(val page_number: Int, val per_page: Int)
