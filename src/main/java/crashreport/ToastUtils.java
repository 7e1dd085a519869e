/*
 * Static Android helpers. Several methods only forward to showToast or findNavController, so a
 * change there changes every alias too.
 */
package crashreport;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/** The app's small UI helpers: toasts, hiding the keyboard, the NavController of a fragment container, logging. */
public final class ToastUtils {

    private static final String TAG = "BidManagement";

    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        // Each call makes a new short toast; nothing is merged or de-duplicated.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void hideKeyboard(Activity activity, View view) {
        // A null InputMethodManager skips the call; flag 0 hides the keyboard however it was
        // opened.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The NavController that owns the fragment container view. */
    public static NavController findNavController(View container) {
        // Navigation.findNavController searches the view and its parents and throws
        // IllegalStateException when none has a NavController.
        return Navigation.findNavController(container);
    }

    public static NavController navController(View container) {
        return findNavController(container);
    }

    public static NavController prepareContainer(View container) {
        return findNavController(container);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }
}
