/*
 * Request body carrying the withdrawal amount as a String, not a number.
 */
package com.example.bidmanagement.api.request

data class WalletWithdrawRequest(
    val amount: String
)
