/*
 * Request body asking for the settings of one game type, named by a string.
 */
package com.example.bidmanagement.api.request

data class MarketGameSettingsRequest(
    val game_type: String
)
