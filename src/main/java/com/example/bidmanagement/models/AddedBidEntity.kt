/*
 * Serializable bid record of digits, point and type, with id defaulting to 0.
 */
package com.example.bidmanagement.models

import java.io.Serializable

data class AddedBidEntity(
    val id: Int = 0,
    val digits: Int,
    val point: Int,
    val type: String
) : Serializable
