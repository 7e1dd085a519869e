/*
 * Extends the single market callback with a second one, so one implementer handles both a market
 * tap and a game-type tap.
 */
package listeners;

import com.example.bidmanagement.api.response.MarketGameTypesListResponse;

/**
 * The bid-history screen's row clicks: a market of the filter list (see listener.BidHistoryListener)
 * and a game type.
 */
public interface BidHistoryListener extends listener.BidHistoryListener {
    void onGameTypeSelected(MarketGameTypesListResponse.Data data);
}
