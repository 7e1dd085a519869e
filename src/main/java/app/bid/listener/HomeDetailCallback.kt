/*
 * MarketAdapter and HomeDetailAdapter both take one implementation, so a single screen can handle
 * both market taps and game-type taps.
 */
package app.bid.listener

import com.example.bidmanagement.api.response.MarketGameTypesListResponse
import com.example.bidmanagement.api.response.MarketListResponse

/** Row clicks of the home market list and of a market's game-type list. */
interface HomeDetailCallback {
    fun onMarketClick(data: MarketListResponse.Data)

    fun onGameTypeClick(data: MarketGameTypesListResponse.Data)
}
