/*
 * Closes a dialog when the view it is attached to is clicked, with the integer kind choosing a
 * branch at click time. Every branch dismisses the same stored dialog. Only kind 4 also records a
 * button-click log entry first. Kinds other than 0 to 4 fall to the default branch, which
 * dismisses without logging.
 */
package app.auth.callbacks;

import android.app.Dialog;
import android.view.View;

import com.example.bidmanagement.activity.LoginWithOtpActivity;
import com.example.bidmanagement.fragments.AddBidFragment;
import com.example.bidmanagement.fragments.HomeFragment;
import com.example.bidmanagement.fragments.WithdrawFundFragment;

import app.intrinsics.KotlinHelpers;
import app.util2.AppUtils;

public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * The branch selector is fixed at construction; values 0 to 4 have their own cases, and any
     * other value behaves like 0 to 3 by only dismissing.
     */
    public final int kind;
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                {
                    int defaultValue = LoginWithOtpActivity.DEFAULT_INT;
                    KotlinHelpers.assertParamNotNull(dialog, "$dialog");
                    dialog.dismiss();
                    break;
                }
            case 1:
                {
                    int defaultValue = AddBidFragment.defaultMode;
                    KotlinHelpers.assertParamNotNull(dialog, "$dialog");
                    dialog.dismiss();
                    break;
                }
            case 2:
                {
                    int defaultValue = AddBidFragment.defaultMode;
                    KotlinHelpers.assertParamNotNull(dialog, "$dialog");
                    dialog.dismiss();
                    break;
                }
            case 3:
                {
                    int defaultValue = HomeFragment.DEFAULT_INT;
                    KotlinHelpers.assertParamNotNull(dialog, "$dialog");
                    dialog.dismiss();
                    break;
                }
            case 4:
                {
                    int defaultValue = WithdrawFundFragment.DEFAULT_INDEX;
                    KotlinHelpers.assertParamNotNull(dialog, "$dialog");
                    // Logging happens before dismissal, so the entry is recorded even though the
                    // dialog closes right after; the two fixed strings are passed as the tag and
                    // label to logButtonClick.
                    AppUtils.logButtonClick("WithdrawFundFragment", "Withdraw rules");
                    dialog.dismiss();
                    break;
                }
            default:
                KotlinHelpers.assertParamNotNull(dialog, "$dialog");
                dialog.dismiss();
                break;
        }
    }
}
