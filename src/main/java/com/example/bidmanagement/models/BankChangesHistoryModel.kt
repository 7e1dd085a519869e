/*
 * Flat record joining deposit fields (time, integer status, amount) with request type, withdraw
 * mode and bank account strings.
 */
package com.example.bidmanagement.models

data class BankChangesHistoryModel(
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
