package app.di;

import app.auth.callbacks.ActivityBindingsInjector;
import app.auth.callbacks.ActivityDependenciesInjector;
import app.auth.callbacks.ActivityFieldsInjector;
import app.auth.callbacks.ActivityGraphInjector;
import app.auth.callbacks.ActivityInjector;
import app.auth.callbacks.ActivityMembersInjector;

import injection.GeneratedComponentMarker;

import lifecycle.ActivityEntryPoint;

/**
 * Activity-scoped component holding its parent application and singleton components for the
 * injector interfaces it implements.
 */
public final class ActivityComponentImpl implements ActivityInjector, ActivityMembersInjector, ActivityFieldsInjector,
        ActivityDependenciesInjector, ActivityBindingsInjector, ActivityGraphInjector, ActivityEntryPoint,
        GeneratedComponentMarker {
    public final AppComponentImpl applicationComponent;

    public final SingletonComponentImpl singletonComponent;

    /**
     * Both parents are stored as given; no null check is made.
     */
    public ActivityComponentImpl(AppComponentImpl applicationComponent,
            SingletonComponentImpl singletonComponent) {
        this.applicationComponent = applicationComponent;
        this.singletonComponent = singletonComponent;
    }
}
