/*
 * Holds one deposit history entry as seven required, read-only values.
 */
package com.example.bidmanagement.models

/**
 * Equality and hashCode compare all seven fields.
 */
data class FundsDepositHistoryModel(
    val depositDateTime: String,
    val depositStatus: Int,
    val depositAmt: Double,
    val orderId: String,
    val requestType: String,
    val depositMode: String,
    val transactionId: String
)
