/*
 * Every accessor returns MainApplication.getContext(), so the four names are interchangeable and
 * none of them holds state here.
 */
package app.context;

import android.content.Context;

import com.example.bidmanagement.MainApplication;

/** The application context, for code that has no context of its own. */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        return MainApplication.getContext();
    }

    /**
     * getAppContext, appContext and applicationContext only forward to getContext.
     */
    public static Context getAppContext() {
        return getContext();
    }

    public static Context appContext() {
        return getContext();
    }

    public static Context applicationContext() {
        return getContext();
    }
}
