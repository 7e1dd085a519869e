/*
 * Keeps one process-wide tracker that wraps Context.bindService and unbindService and records each
 * tracked ServiceConnection in a concurrent map, keyed and valued by the connection itself, so an
 * unbind can find what was bound. Binding first refuses a target package whose application info
 * carries the stopped flag, then registers the connection, binds, and drops the entry again if
 * binding returns false or throws. Unbinding removes the entry even when the platform call fails,
 * and ignores the listed exceptions. Connections of type UntrackedServiceConnection skip the map
 * in both directions and are bound and unbound directly.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.intrinsics.FragmentUiUtils;

import binding.UntrackedServiceConnection;

import wrappers.PackageManagerWrappers;

public final class ServiceConnectionTracker {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * tracker.
     */
    public static volatile ServiceConnectionTracker instance = null;
    public static final Object LOCK = new Object();
    /**
     * Each tracked connection maps to itself; putIfAbsent keeps the first equal connection that
     * was registered.
     */
    public final ConcurrentHashMap connectionMap = new ConcurrentHashMap();

    /**
     * Double-checked locking: the outer null test skips the lock once the tracker exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static ServiceConnectionTracker getInstance() {
        Object obj;
        if (instance == null) {
            obj = LOCK;
            synchronized (obj) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker serviceConnectionTracker = instance;
        FragmentUiUtils.checkNotNull(serviceConnectionTracker);
        return serviceConnectionTracker;
    }

    /**
     * Uses the context's class name only as a label for the duplicate-binding warning, and passes
     * no executor, so the plain context.bindService path is taken.
     */
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    /**
     * A tracked connection found in the map is unbound and returns in both the success and
     * exception paths, while the finally drops its entry, so the direct unbind below runs only for
     * untracked or unknown connections.
     */
    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connectionMap;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    try {
                        context.unbindService((ServiceConnection) concurrentHashMap.get(serviceConnection));
                        return;
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                        return;
                    }
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    /**
     * Returns the result of the platform bind, or false without binding when the target package is
     * stopped; a NameNotFoundException skips the stopped check and binding goes ahead.
     */
    public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 2097152 is ApplicationInfo.FLAG_STOPPED
                if ((PackageManagerWrappers.of(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    // Returning here, before the map is touched, leaves nothing to clean up.
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connectionMap;
            // Rebinding the same instance finds itself and stays silent; the warning fires only
            // when the stored value is a different object equal to this one.
            ServiceConnection existing = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
            }
            try {
                // The executor variant runs only on API 29 or later with a non-null executor;
                // otherwise the plain bindService is used.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindService = androidx.lifecycle.l0_2.w(flags, context, intent, serviceConnection, executor);
                } else {
                    bindService = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable throwable) {
                // The two-argument remove deletes the entry only while it still maps to this exact
                // connection, so an earlier equal registration survives the failure.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw throwable;
            }
            // A false result means no binding exists, so the entry goes and a later unbindService
            // falls through to the direct call.
            if (!bindService) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
            }
            return bindService;
        }
        // Untracked connections bind the same way but never touch the map.
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return androidx.lifecycle.l0_2.w(flags, context, intent, serviceConnection, executor);
        }
        return context.bindService(intent, serviceConnection, flags);
    }
}
