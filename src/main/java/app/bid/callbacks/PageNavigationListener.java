/*
 * Next and previous buttons of the withdraw history list: index 0 moves forward and any other
 * index moves back. Each logs the button label and the current page, then updates
 * fragment.currentPage and calls fetchHistory. At either end it shows the no-more-pages message
 * instead of fetching.
 */
package app.bid.callbacks;

import android.app.Dialog;
import android.view.View;

import com.dp777.live.R;
import com.example.bidmanagement.fragments.FundWithdrawHistoryFragment;

import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.util2.AppUtils;

public final class PageNavigationListener implements View.OnClickListener {
    public final int index;
    public final FundWithdrawHistoryFragment fragment;

    public PageNavigationListener(FundWithdrawHistoryFragment fundWithdrawHistoryFragment, int index) {
        this.index = index;
        this.fragment = fundWithdrawHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = FundWithdrawHistoryFragment.DEFAULT_INDEX;
                KotlinHelpers.assertParamNotNull(this.fragment, "this$0");
                Dialog loaderDialog = AppUtils.loaderDialog;
                FundWithdrawHistoryFragment fundWithdrawHistoryFragment = this.fragment;
                String string = fundWithdrawHistoryFragment.getResources().getString(R.string.next);
                KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                AppUtils.logButtonClick("FundWithdrawHistoryFrag", string);
                // Logged before the change, so it records the page being left.
                AppUtils.logButtonClick("FundWithdrawHistoryFrag", "PAGE NUMBER :" + this.fragment.currentPage);
                int totalPages = fundWithdrawHistoryFragment.totalPages;
                int currentPage = fundWithdrawHistoryFragment.currentPage;
                // E.g. totalPages 4 and currentPage 2 moves to page 3; at page 4 of 4 nothing is
                // fetched.
                if (totalPages > currentPage) {
                    this.fragment.currentPage = currentPage + 1;
                    // The field is updated before fetchHistory is called.
                    this.fragment.fetchHistory();
                    return;
                }
                FragmentUiUtils.showMessage("No more pages found!!");
                return;
            default:
                int i4 = FundWithdrawHistoryFragment.DEFAULT_INDEX;
                KotlinHelpers.assertParamNotNull(this.fragment, "this$0");
                Dialog loaderDialog2 = AppUtils.loaderDialog;
                FundWithdrawHistoryFragment fundWithdrawHistoryFragment2 = this.fragment;
                String string2 = fundWithdrawHistoryFragment2.getResources().getString(R.string.previous);
                KotlinHelpers.assertNotNullLabeled(string2, "getString(...)");
                AppUtils.logButtonClick("FundWithdrawHistoryFrag", string2);
                AppUtils.logButtonClick("FundWithdrawHistoryFrag", "PAGE NUMBER :" + this.fragment.currentPage);
                int page = fundWithdrawHistoryFragment2.currentPage;
                // The first page has no previous page, also when it is the only one
                if (page == 1) {
                    FragmentUiUtils.showMessage("No more pages found!!");
                    return;
                }
                // Any page above 1 steps back by one, e.g. 3 becomes 2.
                this.fragment.currentPage = page - 1;
                this.fragment.fetchHistory();
                return;
        }
    }
}
