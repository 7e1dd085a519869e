/*
 * Coroutine block that subscribes VerifyMobileActivity to two results from two view models, with
 * the activity as lifecycle owner. One is verifyResult of the view model from
 * verifyMobileViewModelDelegate. The other is verifyMobileResult of the view model from
 * registerViewModelDelegate. Each goes through an ObserverWrapper of kind 8. invoke builds a fresh
 * instance via create and runs invokeSuspend at once, which returns Unit without suspending.
 */
package app.auth.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.example.bidmanagement.activity.VerifyMobileActivity;
import com.example.bidmanagement.viewmodel.RegisterViewModel;
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

public final class VerifyMobileActivityObserver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VerifyMobileActivity activity;

   public VerifyMobileActivityObserver(VerifyMobileActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new VerifyMobileActivityObserver(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((VerifyMobileActivityObserver)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      // Both view models come from delegates whose getValue result is cast, so a delegate yielding
      // another type throws ClassCastException when the observers are registered.
      int defaultValue = VerifyMobileActivity.DEFAULT_INT;
      ((VerifyMobileActivityViewModel)this.activity.verifyMobileViewModelDelegate.getValue()).verifyResult.observe(this.activity, new ObserverWrapper(8, new VerifyMobileRegisterHandler(this.activity)));
      ((RegisterViewModel)this.activity.registerViewModelDelegate.getValue()).verifyMobileResult.observe(this.activity, new ObserverWrapper(8, new VerifyMobileOtpHandler(this.activity)));
      return Unit.INSTANCE;
   }
}
