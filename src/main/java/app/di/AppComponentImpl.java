package app.di;

import androidx.emoji2.text.p_2;

import injection.GeneratedComponentMarker;

/**
 * Root component; selfComponent lets generated code reach it through a field.
 */
public final class AppComponentImpl implements MainApplicationInjector, dagger.hilt.android.internal.managers.d_2,
        GeneratedComponentMarker {
    public final AppComponentImpl selfComponent = this;

    /**
     * Read by ViewModelComponentImpl, which takes its field a as the Context for every view model.
     */
    public final p_2 emojiCompat;

    public AppComponentImpl(p_2 emojiCompat) {
        this.emojiCompat = emojiCompat;
    }
}
