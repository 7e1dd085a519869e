/*
 * Carries a single market name, so two markets with the same name are equal.
 */
package com.example.bidmanagement.models

data class MarketModel(
    val marketName: String
)
