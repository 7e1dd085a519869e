/*
 * LiveData observer that forwards values to a Kotlin function. observeNew records the value held
 * at registration so that the immediate redelivery of it is dropped once.
 */
package app.lifecycle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer of the add-bid screen: hands each new value to a result handler (a Kotlin
 * function). The view model is shared with the other home screens, so its LiveData may already
 * hold a result of an earlier request (a wallet balance, a placed bid) when the screen registers;
 * that value is not handed on, only the results that arrive afterwards.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final int kind;
    public final Function1 handler;
    private Object stale;

    public ObserverAdapter(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    /** Registers this observer on data for owner, leaving out the value data holds now. */
    public final void observeNew(LiveData data, androidx.lifecycle.LifecycleOwner owner) {
        // Read before observe, because observe delivers the current value as soon as the owner is
        // started.
        stale = data.getValue();
        data.observe(owner, this);
    }

    @Override
    public void onChanged(Object value) {
        // Compared by identity: only that very object is dropped, while a new but equal result or
        // a null is passed on. Clearing stale lets a later repost of the same object through.
        if (value != null && value == stale) {
            stale = null;
            return;
        }
        stale = null;
        handler.invoke(value);
    }
}
