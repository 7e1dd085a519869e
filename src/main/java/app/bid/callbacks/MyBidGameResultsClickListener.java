/*
 * Click listener for date selection on the game results screen. Both modes run the same steps:
 * they log a "SelectDate" click under the fragment's TAG and open the fragment's date picker, so
 * the mode value does not change behavior.
 */
package app.bid.callbacks;

import android.app.Dialog;
import android.view.View;

import com.example.bidmanagement.fragments.MyBidGameResultsFragment;

import app.util2.AppUtils;

public final class MyBidGameResultsClickListener implements View.OnClickListener {
    public final MyBidGameResultsFragment fragment;
    public final int mode;

    /**
     * mode lets one class serve two views, and every value leads to the same result.
     */
    public MyBidGameResultsClickListener(MyBidGameResultsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        MyBidGameResultsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int defaultIndex = MyBidGameResultsFragment.DEFAULT_INDEX;
                Dialog loaderDialog = AppUtils.loaderDialog;
                AppUtils.logButtonClick(fragment.TAG, "SelectDate");
                fragment.showDatePicker();
                return;
            default:
                int defaultIndex2 = MyBidGameResultsFragment.DEFAULT_INDEX;
                Dialog loaderDialog2 = AppUtils.loaderDialog;
                AppUtils.logButtonClick(fragment.TAG, "SelectDate");
                fragment.showDatePicker();
                return;
        }
    }
}
