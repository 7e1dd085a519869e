/*
 * Tracks whether the soft keyboard is open for a ComponentActivity. The constructor reports the
 * current state once through the callback, registers the object as a lifecycle observer and
 * attaches a LayoutListener built around it to the root view's tree observer. On ON_PAUSE the root
 * view is fetched again and that same listener instance is removed from its observer.
 */
package com.example.bidmanagement.helper;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.auth.callbacks.NoOpBooleanCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.intrinsics.PhoneNumberNormalizer;

import androidx.activity.ComponentActivity;

import layout.LayoutListener;

// Reports the current keyboard state to the callback and watches layout changes until the host pauses.
public final class KeyboardEventListener implements LifecycleObserver {

    public final ComponentActivity activity;
    public final Function1<Boolean, Unit> callback;
    /**
     * Kept in a field because removing a listener needs the very instance that was added.
     */
    public final LayoutListener layoutListener;

    public KeyboardEventListener(ComponentActivity activity, Function1<Boolean, Unit> callback) {
        this.activity = activity;
        this.callback = callback;
        this.layoutListener = new LayoutListener(this);

        boolean isOpen = PhoneNumberNormalizer.isKeyboardOpen(activity);
        // Either branch passes on the state read just above.
        if (isOpen) callback.invoke(true);
        else if (!isOpen) callback.invoke(false);

        activity.getLifecycle().addObserver(this);
        View rootView = PhoneNumberNormalizer.getRootView(activity);
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this.layoutListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onLifecyclePause() {
        View rootView = PhoneNumberNormalizer.getRootView(activity);
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }
}
