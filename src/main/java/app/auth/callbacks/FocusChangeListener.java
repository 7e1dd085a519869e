/*
 * Focus-change listener whose handler does nothing for every kind: each branch returns at once, so
 * gaining or losing focus on the attached view has no effect.
 */
package app.auth.callbacks;

import android.view.View;

import com.example.bidmanagement.activity.LoginWithOtpActivity;
import com.example.bidmanagement.activity.SetNewPinActivity;
import com.example.bidmanagement.fragments.AddBidFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Only picks which empty branch runs; values other than 0 and 1 go to the default.
     */
    public final int kind;

    public FocusChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (kind) {
            case 0:
                {
                    int defaultValue = LoginWithOtpActivity.DEFAULT_INT;
                    return;
                }
            case 1:
                {
                    int defaultValue = SetNewPinActivity.DEFAULT_INT;
                    return;
                }
            default:
                {
                    int defaultValue = AddBidFragment.defaultMode;
                    return;
                }
        }
    }
}
