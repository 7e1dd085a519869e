/*
 * Keeps the edit text whose masking a show-password end icon flips, in a public field for the
 * listener; onToggled does nothing unless a subclass overrides it.
 */
package inputhelpers;

import android.widget.EditText;

/**
 * Owner of ActionClickListener's default action: a "show password" end icon bound to an edit text.
 * The listener flips the masking and then reports it. No screen of the app sets one up.
 */
public class PasswordToggleHelper {
    public EditText textView;

    public PasswordToggleHelper(EditText textView) {
        this.textView = textView;
    }

    /** Called after the masking was switched. */
    public void onToggled() {
    }
}
