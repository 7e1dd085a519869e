/*
 * Coroutine block that subscribes RegisterActivity to three results of its view model with the
 * activity as lifecycle owner: mobileTakenResult, mpinResult and verifyMobileResult. Each goes
 * through an ObserverWrapper of kind 4 around its own handler. invoke creates a fresh instance via
 * create and runs invokeSuspend at once, which registers the observers without suspending and
 * returns Unit.
 */
package app.auth.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.example.bidmanagement.activity.RegisterActivity;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

public final class RegisterActivityObserver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RegisterActivity activity;

   public RegisterActivityObserver(RegisterActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new RegisterActivityObserver(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RegisterActivityObserver)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      int defaultValue = RegisterActivity.INITIAL_VALUE;
      // Each run creates new handler and wrapper objects, so invoking the block twice registers a
      // second set of observers.
      this.activity.getViewModel().mobileTakenResult.observe(this.activity, new ObserverWrapper(4, new RegisterMobileCheckHandler(this.activity)));
      this.activity.getViewModel().mpinResult.observe(this.activity, new ObserverWrapper(4, new RegisterUsernameCheckHandler(this.activity)));
      this.activity.getViewModel().verifyMobileResult.observe(this.activity, new ObserverWrapper(4, new RegisterVerifyHandler(this.activity)));
      return Unit.INSTANCE;
   }
}
