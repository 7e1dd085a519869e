/*
 * Static helpers that are never instantiated: four names for one PreferenceStore binding call, and
 * a keyboard hider that works whether or not a view has focus.
 */
package app.bid.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import prefs.PreferenceStore;

/**
 * Binds {@link PreferenceStore} to a context before the store is read or written (each caller reads or
 * writes the store right after), and hides the soft keyboard.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void init(Context context) {
        PreferenceStore.init(context);
    }

    /**
     * initialize, initPreferences and initPrefs all forward to init, so each one behaves exactly
     * the same.
     */
    public static void initialize(Context context) {
        init(context);
    }

    public static void initPreferences(Context context) {
        init(context);
    }

    public static void initPrefs(Context context) {
        init(context);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token, so the keyboard
            // can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
