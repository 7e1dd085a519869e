/*
 * Every style alias forwards to applyStyle, which sets a ColorDrawable of color 0 as the window
 * background, so each alias gives the same result whatever style is passed. The string helpers are
 * plain concatenation, and appendAndClose writes into the caller's builder.
 */
package ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window styling of the app's dialogs (a transparent window background, so the layout's own rounded
 * card shows), under the several names the code calls it by, plus a few small string joins.
 * The int argument selects the style; 0 is the only one used.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    public static void applyStyle(int style, Window window) {
        // Color 0 is ARGB zero, alpha included, so the window itself draws nothing behind the
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public static void setBackgroundColor(int style, Window window) { applyStyle(style, window); }
    public static void applyWindow(int style, Window window) { applyStyle(style, window); }
    public static void applyWindowAnimation(int style, Window window) { applyStyle(style, window); }
    public static void setStyle(int style, Window window) { applyStyle(style, window); }
    public static void applyAnimation(int style, Window window) { applyStyle(style, window); }
    public static void applyBackgroundColor(int style, Window window) { applyStyle(style, window); }
    public static void tryApplyFlags(int style, Window window) { applyStyle(style, window); }
    public static void setFlags(int style, Window window) { applyStyle(style, window); }
    public static void setWindowDim(int style, Window window) { applyStyle(style, window); }
    public static void applyWindowStyle(int style, Window window) { applyStyle(style, window); }
    public static void setWindowBackground(int style, Window window) { applyStyle(style, window); }
    public static void setWindowFlag(int style, Window window) { applyStyle(style, window); }
    public static void configAsCenter(int style, Window window) { applyStyle(style, window); }

    public static String append(String first, String second) {
        // Java concatenation turns null into the text "null": append(null, "x") gives "nullx".
        return first + second;
    }

    public static String buildShareText(String first, String second) {
        return first + second;
    }

    /**
     * Joins the two parts as given and adds no space, so a prefix needs its own trailing space.
     */
    public static String buildBearerToken(String first, String second) {
        return first + second;
    }

    /** Appends {@code value} and {@code suffix} and returns the whole text. */
    public static String appendAndClose(StringBuilder sb, Object value, String suffix) {
        // The builder is changed in place and keeps the added text, so a second call on it returns
        // both additions; "Page " then value 2 and suffix " of 5" gives "Page 2 of 5".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String buildString(StringBuilder sb, Object value, String suffix) {
        return appendAndClose(sb, value, suffix);
    }
}
