/*
 * Activity-retained component, one per retained scope, built by AppComponentImpl's builder. It
 * owns a single cached RetainedLifecycleImpl that Hilt reads when the scope is cleared, and hands
 * out builders whose build creates an ActivityComponentImpl sharing this component's application
 * component and this retained component. The activity given to the builder is dropped, so every
 * activity in the scope gets an equivalent component.
 */
package app.di;

import android.app.Activity;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;

public final class SingletonComponentImpl implements ActivityRetainedComponent, ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponentImpl applicationComponent;

    public final SingletonComponentImpl singletonComponent = this;

    public final Provider cachedProvider;

    public SingletonComponentImpl(AppComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;

        Provider provider = new FactoryProvider();
        // DoubleCheck creates the lifecycle on the first get and returns that same instance
        // afterwards, so Hilt sees one lifecycle per retained scope.
        provider = DoubleCheck.provider(provider);
        this.cachedProvider = provider;
    }

    /**
     * Called by Hilt's ActivityComponentManager for each activity; the activity itself is not kept.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each build call makes a fresh ActivityComponentImpl; the builder keeps no state.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(applicationComponent, singletonComponent);
            }
        };
    }

    /**
     * Called by Hilt when the activity-retained scope is cleared.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because FactoryProvider yields RetainedLifecycleImpl, which implements
        // ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) cachedProvider.get();
    }
}
