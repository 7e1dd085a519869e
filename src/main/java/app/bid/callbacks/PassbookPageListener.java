/*
 * Handles the next and previous page buttons of PassbookFragment: mode 0 moves forward and any
 * other mode moves back. Each click logs the button text and the current page. It then either
 * changes currentPage by one and calls loadHistory, or shows "No more pages found!!" when the move
 * would leave the range from 1 up to pendingPage.
 */
package app.bid.callbacks;

import android.view.View;

import com.dp777.live.R;
import com.example.bidmanagement.fragments.PassbookFragment;

import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.util2.AppUtils;

public final class PassbookPageListener implements View.OnClickListener {
    public final int mode;
    public final PassbookFragment fragment;

    public PassbookPageListener(PassbookFragment passbookFragment, int i) {
        mode = i;
        fragment = passbookFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PassbookFragment passbookFragment = fragment;
        switch (mode) {
            case 0:
                int i = PassbookFragment.DEFAULT_PAGE_INDEX;
                KotlinHelpers.assertParamNotNull(passbookFragment, "this$0");
                AppUtils.logButtonClick(passbookFragment.logTag, passbookFragment.getResources().getString(R.string.next));
                String str = passbookFragment.logTag;
                // The logged number is the page before the move.
                AppUtils.logButtonClick(str, "PAGE NUMBER :" + passbookFragment.currentPage);
                // pendingPage acts as the last page. With pendingPage 3 and currentPage 2, the
                // page becomes 3 and loads; at currentPage 3 the message is shown and nothing
                // loads.
                if (passbookFragment.pendingPage > passbookFragment.currentPage) {
                    // currentPage is updated before loadHistory so that the load reads the new
                    // page number.
                    int i3 = passbookFragment.currentPage + 1;
                    passbookFragment.currentPage = i3;
                    passbookFragment.loadHistory();
                    return;
                }
                FragmentUiUtils.showMessage("No more pages found!!");
                return;
            default:
                int i10 = PassbookFragment.DEFAULT_PAGE_INDEX;
                KotlinHelpers.assertParamNotNull(passbookFragment, "this$0");
                AppUtils.logButtonClick(passbookFragment.logTag, passbookFragment.getResources().getString(R.string.previous));
                String str2 = passbookFragment.logTag;
                AppUtils.logButtonClick(str2, "PAGE NUMBER :" + passbookFragment.currentPage);
                // For example, currentPage 2 becomes 1 and reloads, while at 1 the message appears
                // and the page stays.
                int i11 = passbookFragment.currentPage;
                // Page 1 is the first page; never step back below it.
                if (i11 > 1) {
                    int i12 = i11 - 1;
                    passbookFragment.currentPage = i12;
                    passbookFragment.loadHistory();
                    return;
                }
                FragmentUiUtils.showMessage("No more pages found!!");
                return;
        }
    }
}
