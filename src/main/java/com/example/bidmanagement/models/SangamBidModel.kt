/*
 * Sangam bid record; point is the only var, so it alone can change after construction.
 */
package com.example.bidmanagement.models

data class SangamBidModel(
    val gameType: String,
    val closePana: String,
    var point: Int
)
