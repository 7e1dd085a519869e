package app.di;

import javax.inject.Provider;

import components.ScopedComponent;

import injection.GeneratedComponentMarker;

import providers.CachingProvider;

public final class SingletonComponentImpl implements ScopedComponent, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, GeneratedComponentMarker {
    public final AppComponentImpl applicationComponent;

    public final SingletonComponentImpl singletonComponent = this;

    public final Provider cachedProvider;

    public SingletonComponentImpl(AppComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;

        // Wrap the factory so get() is cached; the instanceof check avoids wrapping an already
        // caching provider twice.
        Provider provider = new FactoryProvider();
        if (!(provider instanceof CachingProvider)) {
            CachingProvider cachingProvider = new CachingProvider();
            // The UNINITIALIZED sentinel marks that the delegate has not yet been called.
            cachingProvider.instance = CachingProvider.UNINITIALIZED;
            cachingProvider.delegate = provider;
            provider = cachingProvider;
        }
        this.cachedProvider = provider;
    }
}
