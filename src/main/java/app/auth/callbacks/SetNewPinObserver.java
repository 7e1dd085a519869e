/*
 * Coroutine body, run with a SetNewPinActivity, that subscribes three callbacks to its register
 * view model, with the activity as lifecycle owner: otpResult, registerResult and sessionResult,
 * each wrapped with ObserverWrapper code 7. invoke creates a fresh copy via create and runs the
 * body immediately.
 */
package app.auth.callbacks;

import com.example.bidmanagement.activity.SetNewPinActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;
import kotlin.Unit;


public final class SetNewPinObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetNewPinActivity activity;

    public SetNewPinObserver(SetNewPinActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        SetNewPinObserver observer = (SetNewPinObserver) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs directly with Unit, so every invoke registers all three observers again.
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetNewPinObserver(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result is a failure, in which case no observer is added.
        ResultUtils.throwOnFailure(result);

        activity.getRegisterViewModel().otpResult.observe(
                activity,
                new ObserverWrapper(7, new LoginWithMpinCallback(activity)));

        activity.getRegisterViewModel().registerResult.observe(activity, new ObserverWrapper(7, new ResetMpinCallback(activity)));

        activity.getRegisterViewModel().sessionResult.observe(activity, new ObserverWrapper(7, new SetMpinCallback(activity)));

        return Unit.INSTANCE;
    }
}
