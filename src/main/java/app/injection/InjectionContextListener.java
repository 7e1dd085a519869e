/*
 * Context-available listener that calls the activity's own inject, keeping an id that tells
 * registrations apart.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.auth.callbacks.HiltInjectedActivity;

/**
 * Injects the activity as soon as it has a Context, before onCreate runs. The id only tells which
 * activity class registered it.
 */
public final class InjectionContextListener implements OnContextAvailableListener {
    public final HiltInjectedActivity activity;

    public final int id;

    public InjectionContextListener(HiltInjectedActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The passed context is not used; only the activity's inject is called.
        activity.inject();
    }
}
