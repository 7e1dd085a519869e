/*
 * Forwards to PreferenceStore.init; a second call rebinds the store to the new context's
 * application context.
 */
package storage;

import android.content.Context;

import prefs.PreferenceStore;

/** Makes PreferenceStore ready with the given context before it is read. */
public final class PreferenceInitializer {

    private PreferenceInitializer() {
    }

    public static void init(Context context) {
        PreferenceStore.init(context);
    }
}
