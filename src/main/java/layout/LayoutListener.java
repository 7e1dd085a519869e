/*
 * Reads PhoneNumberNormalizer.isKeyboardOpen for the owner's activity after every layout pass and
 * calls the owner's callback only when the result changes, so repeated layouts in the same
 * keyboard state cause no calls.
 */
package layout;

import android.view.ViewTreeObserver;

import com.example.bidmanagement.helper.KeyboardEventListener;

import app.intrinsics.PhoneNumberNormalizer;

/**
 * Layout listener of KeyboardEventListener: after each layout pass it re-reads the keyboard state
 * of the host and reports it to the callback when it has changed since the last report.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final KeyboardEventListener owner;
    /**
     * Null until the first pass, so that pass always reports.
     */
    private Boolean lastState;

    public LayoutListener(KeyboardEventListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        boolean open = PhoneNumberNormalizer.isKeyboardOpen(owner.activity);
        if (lastState == null || lastState != open) {
            lastState = open;
            owner.callback.invoke(open);
        }
    }
}
