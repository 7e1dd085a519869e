/*
 * Activity-level dependency component that implements the injector interfaces of several
 * activities and holds the application component and the activity-retained component it was built
 * from. Its one method hands Hilt the view-model factory factory for the activity, built from the
 * class names of the view models this app can provide.
 */
package app.di;

import app.auth.callbacks.DashboardActivityInjector;
import app.auth.callbacks.RegisterActivityInjector;
import app.auth.callbacks.RegisterNewActivityInjector;
import app.auth.callbacks.SetNewMPinActivityInjector;
import app.auth.callbacks.ActivityInjector;
import app.auth.callbacks.SetNewPinActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;

public final class ActivityComponentImpl implements ActivityInjector, DashboardActivityInjector, RegisterActivityInjector,
        RegisterNewActivityInjector, SetNewMPinActivityInjector, SetNewPinActivityInjector, ActivityEntryPoint,
        ActivityComponent, GeneratedComponent {
    public final AppComponentImpl applicationComponent;

    public final SingletonComponentImpl singletonComponent;

    /**
     * SingletonComponentImpl's builder calls this with its own application component and itself.
     */
    public ActivityComponentImpl(AppComponentImpl applicationComponent,
            SingletonComponentImpl singletonComponent) {
        this.applicationComponent = applicationComponent;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Hilt's view-model factory factory for this activity's component: the view-model keys are those
     * of ViewModelComponentImpl's map.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        CrashDetails builder = new CrashDetails();
        builder.singletonComponent = applicationComponent;
        builder.retainedComponent = singletonComponent;
        // A new ViewModelComponentImpl is built on each call just to read its map's key set; only
        // the class-name keys go on, never its providers.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                new ViewModelComponentImpl(applicationComponent, singletonComponent).getHiltViewModelMap().keySet(),
                builder);
    }
}
