/*
 * Both properties return the fragment's own lists, not copies, so changes made through them reach
 * the fragment directly.
 */
package app.bid.callbacks

import com.example.bidmanagement.fragments.MyBidHistoryFragment

/**
 * The bid history screen's lists under the names its Kotlin callbacks use: the market list of the
 * filter dialog (filled by MarketListCallback) and the full copy of the shown page of bids (the
 * adapter's second list, filled by MyBidListCallback).
 */
val MyBidHistoryFragment.markets: java.util.ArrayList<Any?>
    get() = bidItems

val MyBidHistoryFragment.allBids: java.util.ArrayList<Any?>
    get() = bidKeys
