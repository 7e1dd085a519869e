/*
 * Coroutine block that subscribes LoginWithOtpActivity to two results of its view model, using the
 * activity as lifecycle owner. invoke builds a fresh instance through create and runs
 * invokeSuspend straight away. invokeSuspend never suspends. It returns Unit after registering a
 * handler for otpResult and one for verifyMobileResult, each wrapped in an ObserverWrapper of kind
 * 2.
 */
package app.auth.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.example.bidmanagement.activity.LoginWithOtpActivity;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

public final class LoginWithOtpObserver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LoginWithOtpActivity activity;

   public LoginWithOtpObserver(LoginWithOtpActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new LoginWithOtpObserver(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoginWithOtpObserver)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Any incoming failure result is handed to throwOnFailure before any observer is registered.
      ResultUtils.throwOnFailure(result);
      int defaultValue = LoginWithOtpActivity.DEFAULT_INT;
      this.activity.getViewModel().otpResult.observe(this.activity, new ObserverWrapper(2, new LoginWithMpinResponseHandler(this.activity)));
      this.activity.getViewModel().verifyMobileResult.observe(this.activity, new ObserverWrapper(2, new VerifyMobileResponseHandler(this.activity)));
      return Unit.INSTANCE;
   }
}
