/*
 * Application base class that creates its application component lazily through
 * ApplicationComponentManager and an IndexedComponentSupplier, and exposes it through
 * generatedComponent. onCreate fetches that component once, before the platform onCreate runs.
 */
package app.di;

import android.app.Application;

import com.example.bidmanagement.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import suppliers.IndexedComponentSupplier;

public abstract class BaseHiltApplication extends Application implements GeneratedComponentManager<Object> {

    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new IndexedComponentSupplier(15, this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits the lookup to the first onCreate; the two casts fail fast if the
        // component does not implement MainApplicationInjector or this object is not a
        // MainApplication.
        if (!injected) {
            injected = true;
            MainApplicationInjector injector = (MainApplicationInjector) componentManager.generatedComponent();
            MainApplication application = (MainApplication) this;
        }
        super.onCreate();
    }
}
