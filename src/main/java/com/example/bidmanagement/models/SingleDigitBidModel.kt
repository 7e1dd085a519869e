/*
 * Single-digit bid record; point is the only var, editable after construction, while the other
 * fields stay fixed.
 */
package com.example.bidmanagement.models

data class SingleDigitBidModel(
    val gameType: String,
    val digit: String,
    val closePana: String,
    var point: Int,
    val bidType: String
)
