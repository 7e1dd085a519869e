/*
 * Reads and writes a private preferences file named session holding the auth token and boolean
 * flags. The many public names are aliases forwarding to saveToken, getSavedValue, setLoggedInFlag
 * and clearStorage.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceStore;

/**
 * The session store: the auth token and the logged-in flag, kept in their own preferences file so that a
 * reset of the app's {@link PreferenceStore} can restore them.
 */
public final class ContextUtils {

    private static final String FILE = "session";
    private static final String TOKEN = "token";

    private ContextUtils() {
    }

    private static SharedPreferences session(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveToken(Context context, String token) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new token.
        session(context).edit().putString(TOKEN, token).apply();
    }

    public static void saveAuthToken(Context context, String token) {
        saveToken(context, token);
    }

    public static void saveValue(Context context, String token) {
        saveToken(context, token);
    }

    public static void saveString(Context context, String token) {
        saveToken(context, token);
    }

    public static String getSavedValue(Context context) {
        // Null when no token has been saved, or after clearStorage.
        return session(context).getString(TOKEN, null);
    }

    public static String readSavedString(Context context) {
        return getSavedValue(context);
    }

    public static void setLoggedInFlag(Context context, String flag) {
        // The flag text itself is the key and its value is always true. Nothing here sets it back
        // to false; only clearStorage removes it.
        session(context).edit().putBoolean(flag, true).apply();
    }

    public static void saveFlag(Context context, String flag) {
        setLoggedInFlag(context, flag);
    }

    public static void setSessionFlag(Context context, String flag) {
        setLoggedInFlag(context, flag);
    }

    /** Clears the app's preferences and the session store. */
    public static void clearStorage(Context context) {
        // Initialising first lets this run before anything else has set up PreferenceStore.
        // Afterwards both stores are empty, including the token and the flags.
        PreferenceStore.init(context);
        PreferenceStore.clear();
        session(context).edit().clear().apply();
    }

    public static void clearPreferences(Context context) {
        clearStorage(context);
    }
}
