package app.di;

import android.app.Application;

import com.example.bidmanagement.MainApplication;

import injection.ComponentManagerHolder;

import suppliers.IndexedComponentSupplier;

/**
 * Application base that builds its component lazily through the manager and marks injection once.
 */
public abstract class BaseHiltApplication extends Application implements ComponentManagerHolder {

    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.g_2 componentManager =
            new dagger.hilt.android.internal.managers.g_2(new IndexedComponentSupplier(15, this));

    @Override
    public final Object generatedComponent() {
        return componentManager.c();
    }

    @Override
    public void onCreate() {
        // The flag keeps the component lookup to the first onCreate only.
        if (!injected) {
            injected = true;
            MainApplicationInjector injector = (MainApplicationInjector) componentManager.c();
            MainApplication application = (MainApplication) this;
        }
        // The component is fetched before super.onCreate() runs.
        super.onCreate();
    }
}
