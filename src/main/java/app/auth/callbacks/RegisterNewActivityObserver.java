/*
 * Coroutine block that subscribes RegisterNewActivity to three results of its view model with the
 * activity as lifecycle owner: mobileTakenResult, mpinResult and verifyMobileResult. Each goes
 * through an ObserverWrapper of kind 5 around its own handler. invoke creates a fresh instance via
 * create and runs invokeSuspend at once, which returns Unit without suspending.
 */
package app.auth.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.example.bidmanagement.activity.RegisterNewActivity;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

public final class RegisterNewActivityObserver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RegisterNewActivity activity;

   public RegisterNewActivityObserver(RegisterNewActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new RegisterNewActivityObserver(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RegisterNewActivityObserver)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Any incoming failure result is handed to throwOnFailure before the view model is touched.
      ResultUtils.throwOnFailure(result);
      int defaultValue = RegisterNewActivity.INITIAL_VALUE;
      // Every handler receives the same activity; each run makes new handler and wrapper objects,
      // so a repeated invoke adds a further set of observers.
      this.activity.getViewModel().mobileTakenResult.observe(this.activity, new ObserverWrapper(5, new RegisterNewMobileCheckHandler(this.activity)));
      this.activity.getViewModel().mpinResult.observe(this.activity, new ObserverWrapper(5, new RegisterNewUsernameCheckHandler(this.activity)));
      this.activity.getViewModel().verifyMobileResult.observe(this.activity, new ObserverWrapper(5, new RegisterMobileResponseHandler(this.activity)));
      return Unit.INSTANCE;
   }
}
