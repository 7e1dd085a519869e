/*
 * Holds the root layout and four views of the screen in final public fields, set once by the
 * constructor. The views are passed in rather than looked up, so the caller decides which view
 * fills each slot. getRoot returns the root as a plain View.
 */
package viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_my_bids_history (the bid history screen), with its views in the order
 * MyBidHistoryFragment looks them up: the page label (btnForward), btnNext, btnPrevious and
 * rclMyBidHistory. The last argument is the layout variant (3 = my bids) and is not kept.
 */
public final class BidFragmentBinding {
    public final RelativeLayout root;
    public final AppCompatTextView pageText;
    public final AppCompatTextView nextButton;
    public final AppCompatTextView previousButton;
    public final RecyclerView recyclerView;

    public BidFragmentBinding(RelativeLayout root, AppCompatTextView pageText, AppCompatTextView nextButton,
                              AppCompatTextView previousButton, RecyclerView recyclerView, int variant) {
        this.root = root;
        this.pageText = pageText;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return root;
    }
}
