/*
 * Runnable whose run does nothing for any kind: kind 0 and the default return at once, and kinds 1
 * and 2 break out of the switch, which also ends the method.
 */
package app.auth.callbacks;

import com.example.bidmanagement.activity.LoginWithOtpActivity;
import com.example.bidmanagement.fragments.HomeFragment;

public final class PlaceholderRunnable implements Runnable {
    /**
     * Selects a branch only; since no branch has an effect, any value is accepted.
     */
    public final int kind;

    public PlaceholderRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    int defaultValue = LoginWithOtpActivity.DEFAULT_INT;
                    return;
                }
            case 1:
                break;
            case 2:
                {
                    int defaultValue = HomeFragment.DEFAULT_INT;
                    break;
                }
            default:
                {
                    // The library no-op runnable merged into this class.
                    return;
                }
        }
    }
}
