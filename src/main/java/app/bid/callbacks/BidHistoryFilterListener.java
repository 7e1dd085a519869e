/*
 * Updates MyBidHistoryFragment's history filters when a filter checkbox changes. The filters are
 * comma-separated strings: filterType 0 and 1 edit sessionFilter with the tokens Open and Close,
 * while 2, 3 and every other value edit resultFilter with Win, Loss and Pending. Checking a box
 * appends the token, or makes it the whole filter when the filter is empty; unchecking strips the
 * token. Each branch logs the click under the tag MyBidHistoryFragment and then replaces the
 * filter field with the new string; this listener does not reload any data itself.
 */
package app.bid.callbacks;

import android.widget.CompoundButton;

import com.dp777.live.R;
import com.example.bidmanagement.fragments.MyBidHistoryFragment;

import app.intrinsics.KotlinHelpers;
import strings.StringUtils;
import app.util2.AppUtils;
import ui.WindowUtils;

public final class BidHistoryFilterListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 is Open, 1 is Close, 2 is Win, 3 is Loss, and any other value is Pending.
     */
    public final int filterType;
    public final MyBidHistoryFragment fragment;

    public BidHistoryFilterListener(MyBidHistoryFragment myBidHistoryFragment, int i) {
        filterType = i;
        fragment = myBidHistoryFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // str2 and str3 serve both as the Loss and Win tokens and as the new filter values in
        // their branches, so each holds its token until it is reassigned.
        String str = "MyBidHistoryFragment";
        String str2 = "Loss";
        String str3 = "Win";
        switch (filterType) {
            case 0:
                String str8 = MyBidHistoryFragment.TAG;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                // The Open and Close branches log the localised resource text, while the result
                // branches log the literal token.
                String string2 = fragment.getResources().getString(R.string.open);
                KotlinHelpers.assertNotNullLabeled(string2, "getString(...)");
                String str9 = "Open";
                AppUtils.logButtonClick(str, string2);
                if (z) {
                    // With an empty filter the token stands alone, so the string never starts with
                    // a comma; otherwise ",Open" is passed to WindowUtils.append with the current
                    // filter.
                    if (fragment.sessionFilter.length() != 0) {
                        str9 = WindowUtils.append(fragment.sessionFilter, ",Open");
                    }
                } else {
                    // The three removals run in this order: "Open," targets the token at the front
                    // or in the middle, ",Open" targets it at the end, and a bare "Open" targets
                    // it when it is the whole filter, so single commas remain between the other
                    // tokens. For example, "Close,Open" loses ",Open" and becomes "Close".
                    str9 = StringUtils.removeSubstring(StringUtils.removeSubstring(StringUtils.removeSubstring(fragment.sessionFilter, "Open,"), ",Open"), "Open");
                }
                fragment.sessionFilter = str9;
                return;
            case 1:
                String str10 = MyBidHistoryFragment.TAG;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                String string3 = fragment.getResources().getString(R.string.close);
                KotlinHelpers.assertNotNullLabeled(string3, "getString(...)");
                String str11 = "Close";
                AppUtils.logButtonClick(str, string3);
                if (z) {
                    if (fragment.sessionFilter.length() != 0) {
                        str11 = WindowUtils.append(fragment.sessionFilter, ",Close");
                    }
                } else {
                    str11 = StringUtils.removeSubstring(StringUtils.removeSubstring(StringUtils.removeSubstring(fragment.sessionFilter, "Close,"), ",Close"), "Close");
                }
                fragment.sessionFilter = str11;
                return;
            case 2:
                String str4 = MyBidHistoryFragment.TAG;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                AppUtils.logButtonClick(str, str3);
                if (z) {
                    // resultFilter is shared by the Win, Loss and Pending branches, so each branch
                    // edits only its own token and keeps the others.
                    if (fragment.resultFilter.length() != 0) {
                        str3 = WindowUtils.append(fragment.resultFilter, ",Win");
                    }
                } else {
                    str3 = StringUtils.removeSubstring(StringUtils.removeSubstring(StringUtils.removeSubstring(fragment.resultFilter, "Win,"), ",Win"), "Win");
                }
                fragment.resultFilter = str3;
                return;
            case 3:
                String str5 = MyBidHistoryFragment.TAG;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                AppUtils.logButtonClick(str, str2);
                if (z) {
                    if (fragment.resultFilter.length() != 0) {
                        str2 = WindowUtils.append(fragment.resultFilter, ",Loss");
                    }
                } else {
                    str2 = StringUtils.removeSubstring(StringUtils.removeSubstring(StringUtils.removeSubstring(fragment.resultFilter, "Loss,"), ",Loss"), "Loss");
                }
                fragment.resultFilter = str2;
                return;
            default:
                String str6 = MyBidHistoryFragment.TAG;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                String str7 = "Pending";
                AppUtils.logButtonClick(str, str7);
                if (z) {
                    if (fragment.resultFilter.length() != 0) {
                        str7 = WindowUtils.append(fragment.resultFilter, ",Pending");
                    }
                } else {
                    str7 = StringUtils.removeSubstring(StringUtils.removeSubstring(StringUtils.removeSubstring(fragment.resultFilter, "Pending,"), ",Pending"), "Pending");
                }
                fragment.resultFilter = str7;
                return;
        }
    }
}
