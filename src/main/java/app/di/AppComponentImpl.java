/*
 * Application-level component that holds the p_2 instance whose Context every view-model provider
 * reads, and hands out builders for activity-retained components.
 */
package app.di;

import androidx.emoji2.text.p_2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class AppComponentImpl implements MainApplicationInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
    public final AppComponentImpl selfComponent = this;

    public final p_2 emojiCompat;

    public AppComponentImpl(p_2 emojiCompat) {
        this.emojiCompat = emojiCompat;
    }

    /**
     * Called by Hilt's ActivityRetainedComponentManager once per activity-retained scope.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build creates a new SingletonComponentImpl linked to this component, so every
        // retained scope gets its own cached lifecycle.
        return () -> new SingletonComponentImpl(selfComponent);
    }
}
