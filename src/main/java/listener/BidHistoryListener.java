/*
 * One callback: the market row that was tapped, passed as its MarketListResponse.Data.
 */
package listener;

import com.example.bidmanagement.api.response.MarketListResponse;

/** Row clicks of the bid-history filter's market list (MarketFilterAdapter). */
public interface BidHistoryListener {
    void onMarketSelected(MarketListResponse.Data data);
}
