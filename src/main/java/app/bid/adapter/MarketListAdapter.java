/*
 * Adds no behaviour of its own; the constructor passes the context and the history fragment
 * straight to MarketFilterAdapter.
 */
package app.bid.adapter;

import android.content.Context;

import com.example.bidmanagement.fragments.MyBidHistoryFragment;

/**
 * The bid history filter dialog's market list, under the name MyBidHistoryClickListener uses:
 * the same adapter as MarketFilterAdapter.
 */
public final class MarketListAdapter extends MarketFilterAdapter {

    public MarketListAdapter(Context ctx, MyBidHistoryFragment bidHistoryListener) {
        super(ctx, bidHistoryListener);
    }
}
