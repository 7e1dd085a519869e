/*
 * Static helpers for Java callers. Most public methods are aliases that forward to
 * getErrorMessage, setupDialogButton or editPreferences, so each group shares one behavior and the
 * same exceptions.
 */
package helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.List;

import com.example.bidmanagement.api.response.ErrorResponse;

import app.auth.callbacks.ClickHandler;
import app.util2.AppUtils;

/**
 * The app's Android helpers: the message of an API error, the session dialog, the app's preferences
 * editor, text checks and small builders.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /** The {@code index}-th message of an API error (an {@link ErrorResponse} or a list of messages). */
    public static Object getErrorMessage(Object error, int index) {
        if (error instanceof ErrorResponse) {
            // Takes item index of the error payload's list; an index past its end throws
            // IndexOutOfBoundsException.
            return ((ErrorResponse) error).getError().getErrorsPayload().getErrors().get(index);
        }
        if (error instanceof List) {
            return ((List<?>) error).get(index);
        }
        // Anything else becomes text and index is ignored; a null error gives the string "null".
        return String.valueOf(error);
    }

    public static Object extractMessage(Object error, int index) { return getErrorMessage(error, index); }
    public static Object errorMessage(Object error, int index) { return getErrorMessage(error, index); }
    public static Object getErrorText(Object error, int index) { return getErrorMessage(error, index); }
    public static Object errorMessageAt(Object error, int index) { return getErrorMessage(error, index); }

    /** Shows or hides the app's loader dialog. */
    public static void toggleLoader(Context context, boolean show) {
        AppUtils.toggleLoader(context, show);
    }

    /** A title-less dialog showing {@code layoutId}. */
    public static Dialog createDialog(Context context, int layoutId, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // The feature must be requested before setContentView, or Android throws
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Gives {@code button} the dialog action {@code kind} (13: session expired, log out) and returns the dialog's window. */
    public static Window setupDialogButton(Dialog dialog, Context context, int kind, View button) {
        // The listener holds the dialog and the context, so kind alone selects the action.
        button.setOnClickListener(new ClickHandler(dialog, context, kind));
        return dialog.getWindow();
    }

    public static Window setUpDialogButton(Dialog dialog, Context context, int kind, View button) { return setupDialogButton(dialog, context, kind, button); }
    public static Window setupDialogWindow(Dialog dialog, Context context, int kind, View button) { return setupDialogButton(dialog, context, kind, button); }
    public static Window setDialogWindow(Dialog dialog, Context context, int kind, View button) { return setupDialogButton(dialog, context, kind, button); }

    /** The editor of the preferences file named by the string {@code nameId}; {@code label} names the call. */
    public static SharedPreferences.Editor editPreferences(Context context, int nameId, int mode, String label) {
        // The file name comes from a string resource, so the same nameId always opens the same
        // file; mode is passed through unchanged.
        SharedPreferences preferences = context.getSharedPreferences(context.getString(nameId), mode);
        // Nothing is saved until the caller applies or commits this editor.
        return preferences.edit();
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context, int nameId, int mode, String label) { return editPreferences(context, nameId, mode, label); }
    public static SharedPreferences.Editor getPrefs(Context context, int nameId, int mode, String label) { return editPreferences(context, nameId, mode, label); }
    public static SharedPreferences.Editor getPreferences(Context context, int nameId, int mode, String label) { return editPreferences(context, nameId, mode, label); }

    /** Whether the text of {@code view} is one of {@code options}. */
    public static boolean isTextInList(TextView view, List<String> options) {
        // Exact, case-sensitive match of the whole text, so extra spaces make it fail.
        return options.contains(String.valueOf(view.getText()));
    }

    public static int hashString(String value, int hash, int multiplier) {
        // One step of a multiplying hash: "a" (hashCode 97) with hash 1 and multiplier 31 gives (1
        // + 97) * 31 = 3038; int overflow wraps.
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        // The same step for an int: (0 + 5) * 31 = 155.
        return (hash + value) * multiplier;
    }

    public static String formatAmount(String currency, Object amount) {
        // Plain concatenation with no separator or rounding: "Rs" and 250 give "Rs250", and a null
        // amount appends "null".
        return currency + amount;
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        // Each part is appended in its string form, so null parts add "null" and no parts give an
        // empty builder.
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
