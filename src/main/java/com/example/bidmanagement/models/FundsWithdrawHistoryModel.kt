/*
 * Holds one withdrawal history entry, including the destination bank account details, as ten
 * required, read-only values.
 */
package com.example.bidmanagement.models

data class FundsWithdrawHistoryModel(
    val depositDateTime: String,
    val depositStatus: Int,
    val depositAmt: Double,
    val fundId: String,
    val requestType: String,
    val withdrawMode: String,
    val accountNumber: String,
    val accountHolderName: String,
    val bankName: String,
    val ifscCode: String
)
