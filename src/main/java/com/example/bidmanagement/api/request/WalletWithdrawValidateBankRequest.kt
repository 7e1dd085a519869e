/*
 * Groups the account, ifsc and name strings into one bank-validation request body.
 */
package com.example.bidmanagement.api.request

data class WalletWithdrawValidateBankRequest(
    val account : String,
    val ifsc : String,
    val name : String
)
