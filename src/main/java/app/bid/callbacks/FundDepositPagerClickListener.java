/*
 * Next and previous paging buttons for the fund deposit history list. Each click logs the button
 * label and the current page, then moves fragment.currentPage one step within 1 to lastPage and
 * calls fragment.loadPage, or shows a message when no page lies in that direction.
 */
package app.bid.callbacks;

import android.app.Dialog;
import android.view.View;

import com.dp777.live.R;
import com.example.bidmanagement.fragments.FundDepositHistoryFragment;

import app.intrinsics.FragmentUiUtils;
import app.util2.AppUtils;

public final class FundDepositPagerClickListener implements View.OnClickListener {
    public final FundDepositHistoryFragment fragment;
    public final int mode;

    /**
     * mode 0 is next; every other value takes the previous branch.
     */
    public FundDepositPagerClickListener(FundDepositHistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        FundDepositHistoryFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int defaultIndex = FundDepositHistoryFragment.DEFAULT_INDEX;
                Dialog loaderDialog = AppUtils.loaderDialog;
                String nextLabel = fragment.getResources().getString(R.string.next);
                AppUtils.logButtonClick("FundDepositHistoryFragm", nextLabel);
                // The logged page number is the one before the move, since logging comes before
                // the bounds check.
                AppUtils.logButtonClick("FundDepositHistoryFragm", "PAGE NUMBER :" + fragment.currentPage);
                int totalPages = fragment.lastPage;
                int page = fragment.currentPage;
                // Next advances only while lastPage is greater than currentPage. With lastPage 3,
                // page 2 becomes 3 and loads, while page 3 shows the message and stays.
                if (totalPages > page) {
                    // The page is changed before loadPage is called, so the fragment already holds
                    // the new page when loading starts.
                    fragment.currentPage = page + 1;
                    fragment.loadPage();
                    return;
                } else {
                    FragmentUiUtils.showMessage("No more pages found!!");
                    return;
                }
            default:
                int defaultIndex2 = FundDepositHistoryFragment.DEFAULT_INDEX;
                Dialog loaderDialog2 = AppUtils.loaderDialog;
                String previousLabel = fragment.getResources().getString(R.string.previous);
                AppUtils.logButtonClick("FundDepositHistoryFragm", previousLabel);
                AppUtils.logButtonClick("FundDepositHistoryFragm", "PAGE NUMBER :" + fragment.currentPage);
                int currentPage = fragment.currentPage;
                // Previous stops at page 1. Page 2 becomes 1 and loads, while page 1 or below
                // shows the message and leaves the page unchanged.
                if (currentPage <= 1) {
                    FragmentUiUtils.showMessage("No more pages found!!");
                    return;
                }
                fragment.currentPage = currentPage - 1;
                fragment.loadPage();
                return;
        }
    }
}
