/*
 * Immutable passbook row with date and particulars text plus three Double amount fields.
 */
package com.example.bidmanagement.models

data class PassbookModel(
    val transDate: String,
    val particulars: String,
    val previousAmt: Double,
    val transAmt: Double,
    val currentAmt: Double
)
