/*
 * All reads and writes go through prefs(), which binds the static preferences lazily, so the first
 * call works even without init. Every write uses apply, which updates the in-memory values at once
 * and saves to disk in the background. The many aliases (put, save, logMessage and the rest) all
 * end in putString or getString.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dp777.live.R;

import app.context.AppContextHolder;

/**
 * The app's key/value store (user's mobile number, MPIN, name, token, ids, settings flags), one
 * SharedPreferences file named after the app. {@link #init(Context)} binds it to a context; a read or write
 * before that binds it to the application context.
 */
public final class PreferenceStore {

    public static SharedPreferences preferences;

    private PreferenceStore() {
    }

    public static void init(Context context) {
        // The application context is kept rather than an activity, since the static field lives as
        // long as the process.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        preferences = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            init(AppContextHolder.getContext());
        }
        return preferences;
    }

    public static String getString(String key) {
        // An absent key reads as an empty string; use contains to tell it apart from a stored
        // empty value.
        return prefs().getString(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String getFcmToken(String key) {
        return getString(key);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static void logMessage(String key, String value) {
        putString(key, value);
    }

    /**
     * The argument order is value then key, unlike putString.
     */
    public static void putInt(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(int value, String key) {
        putInt(value, key);
    }

    /** Some screens store "id" as an int, others as its text: both read back as the number. */
    public static int getInt(String key) {
        // getAll returns the stored value whatever its type: the text "42" gives 42, while the
        // text "abc", a missing key or any other type gives 0.
        Object value = prefs().getAll().get(key);
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return value instanceof Integer ? (Integer) value : 0;
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void setLoggedIn(boolean loggedIn) {
        prefs().edit().putBoolean("isLoggedIn", loggedIn).apply();
    }

    public static void setWelcomeBonus(boolean shown) {
        prefs().edit().putBoolean("WELCOMEBONUS", shown).apply();
    }

    /**
     * Removes every key, the login flag included.
     */
    public static void clear() {
        prefs().edit().clear().apply();
    }
}
