/*
 * Keeps the edit text that a clear-text end icon works on, in a public field so the icon's
 * listener can reach it; onCleared is an empty hook that a subclass may override.
 */
package inputhelpers;

import android.widget.EditText;

/**
 * Owner of ActionClickListener action 10: a "clear text" end icon bound to an edit text. The
 * listener clears the text and then reports it. No screen of the app sets one up.
 */
public class ClearableEditTextHelper {
    public EditText editText;

    public ClearableEditTextHelper(EditText editText) {
        this.editText = editText;
    }

    /** Called after the text was cleared. */
    public void onCleared() {
    }
}
