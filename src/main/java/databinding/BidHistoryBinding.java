/*
 * Plain holder for the views of one bid-history row. It inflates and looks up nothing; its creator
 * passes in views already found in the row. All fields are public and final, so the adapter reads
 * and sets them directly, and the references never change for the life of the row.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * View binding of item_my_bids_history (one row of the bid history), holding the views that
 * BidHistoryAdapter fills.
 */
public final class BidHistoryBinding {
    public final CardView root;
    public final AppCompatImageView imgStatus;
    public final AppCompatTextView myBidTitle;
    public final AppCompatTextView txtBidDate;
    public final AppCompatTextView txtBidId;
    public final AppCompatTextView txtMyBidDigit;
    public final AppCompatTextView txtMyBidGameType;
    public final AppCompatTextView txtMyBidPoints;
    public final AppCompatTextView txtStatus;
    public final AppCompatTextView txtTransactionTime;

    /**
     * Arguments are stored as given, in this order, with no null checks; swapping two text views
     * in a call fills the wrong fields.
     */
    public BidHistoryBinding(CardView root, AppCompatImageView imgStatus, AppCompatTextView myBidTitle,
                             AppCompatTextView txtBidDate, AppCompatTextView txtBidId, AppCompatTextView txtMyBidDigit,
                             AppCompatTextView txtMyBidGameType, AppCompatTextView txtMyBidPoints, AppCompatTextView txtStatus,
                             AppCompatTextView txtTransactionTime) {
        this.root = root;
        this.imgStatus = imgStatus;
        this.myBidTitle = myBidTitle;
        this.txtBidDate = txtBidDate;
        this.txtBidId = txtBidId;
        this.txtMyBidDigit = txtMyBidDigit;
        this.txtMyBidGameType = txtMyBidGameType;
        this.txtMyBidPoints = txtMyBidPoints;
        this.txtStatus = txtStatus;
        this.txtTransactionTime = txtTransactionTime;
    }

    /**
     * The card passed as root, i.e. the whole row.
     */
    public View getRoot() {
        return root;
    }
}
