/*
 * Each get call builds a new AppComponentImpl from a p_2 made with the owner, which is cast to
 * Context and so must be one. The index is only stored; get does not read it.
 */
package suppliers;

import android.content.Context;

import androidx.emoji2.text.p_2;

import app.di.AppComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application's root component to Hilt's ApplicationComponentManager; the component
 * keeps the application as its Context. The index is the one the application passes (15).
 */
public final class IndexedComponentSupplier implements ComponentSupplier {
    public final int index;

    public final Object owner;

    public IndexedComponentSupplier(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object get() {
        return new AppComponentImpl(new p_2((Context) owner, 0));
    }
}
