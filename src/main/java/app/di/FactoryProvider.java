/*
 * Returns a new RetainedLifecycleImpl on every get; SingletonComponentImpl wraps it in DoubleCheck
 * to cache one.
 */
package app.di;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class FactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
