/*
 * One callback carrying the tapped bid and its adapter position, so the host can drop that bid
 * from its list.
 */
package listeners;

import com.example.bidmanagement.models.SingleDigitBidModel;

/**
 * The host of a bid list (the add-bid screen, which the Kotlin side names AddBidCallback): a tapped
 * row of BidListAdapter asks it to remove that bid.
 */
public interface OnItemClickListener {
    void removeBid(SingleDigitBidModel item, int position);
}
