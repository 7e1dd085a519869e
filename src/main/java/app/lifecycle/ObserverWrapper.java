/*
 * Observer that passes every value, null included, straight to its handler.
 */
package app.lifecycle;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands each value to a result handler (a Kotlin function). The kind only
 * tells the screens' registrations apart; every kind behaves the same.
 */
public final class ObserverWrapper implements Observer<Object> {
    public final int kind;
    public final Function1 handler;

    public ObserverWrapper(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onChanged(Object value) {
        // No filtering: a value already held at registration is delivered too.
        handler.invoke(value);
    }
}
