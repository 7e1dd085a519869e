/*
 * Static pass-through to AppContextHolder for code without a Context; the private constructor
 * prevents instances.
 */
package context;

import android.content.Context;

import app.context.AppContextHolder;

/** The application context, as ApiInterceptor reads it (see AppContextHolder). */
public final class AppContext {

    private AppContext() {
    }

    public static Context get() {
        return AppContextHolder.getContext();
    }
}
