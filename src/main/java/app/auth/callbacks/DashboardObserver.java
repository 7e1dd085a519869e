/*
 * Coroutine body, run with a DashboardActivity, that subscribes two callbacks to the activity's
 * view model results, with the activity as lifecycle owner. invoke builds a fresh copy through
 * create and runs invokeSuspend on it at once. That body rethrows a failed result and then
 * registers the observers.
 */
package app.auth.callbacks;

import com.example.bidmanagement.activity.DashboardActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;
import kotlin.Unit;

public final class DashboardObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardActivity activity;

    public DashboardObserver(DashboardActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        DashboardObserver observer = (DashboardObserver) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs directly with Unit and does not suspend, so each invoke adds another pair
        // of observers.
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DashboardObserver(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);

        // Both observers are wrapped with ObserverWrapper code 1.
        activity.viewModel.loginResult.observe(
                activity,
                new ObserverWrapper(1, new UserDetailsCallback(
                        activity
                ))
        );

        activity.viewModel.profileResult.observe(
                activity,
                new ObserverWrapper(1, new LogoutCallback(
                        activity
                ))
        );

        return Unit.INSTANCE;
    }
}
