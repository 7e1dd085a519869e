/*
 * Holds the title and description for one bid game result.
 */
package com.example.bidmanagement.models

data class MyBidGameResultsModel(
    val title: String,
    val description: String
)
