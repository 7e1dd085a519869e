/*
 * Hilt view-model component builder. The caller assigns the two parent component fields directly,
 * and the setters record the handle and lifecycle and return the builder for chaining. build
 * creates the component from the parent components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component that Hilt's HiltViewModelFactory uses once per view model;
 * the parent components are set by the activity before the factory is made.
 */
public final class CrashDetails implements ViewModelComponentBuilder {
    /**
     * Must be assigned before build, which passes it on as is.
     */
    public AppComponentImpl singletonComponent;

    public SingletonComponentImpl retainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Only the two parent components reach the new component, and every call makes a new one.
        return new ViewModelComponentImpl(singletonComponent, retainedComponent);
    }
}
