package app.di;

import javax.inject.Provider;

import lifecycle.RetainedLifecycle;

/**
 * Returns a fresh RetainedLifecycle on each call; any sharing comes from the wrapping caller.
 */
public final class FactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
