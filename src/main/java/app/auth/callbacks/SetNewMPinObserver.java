/*
 * Coroutine block that subscribes SetNewMPinActivity to three results with the activity as
 * lifecycle owner, each through an ObserverWrapper of kind 6. Two are mobileTakenResult and
 * otpResult of the register view model. The third is verifyResult of the view model held by
 * verifyMobileViewModelDelegate. invoke builds a fresh instance through create and runs
 * invokeSuspend at once, without suspending.
 */
package app.auth.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.example.bidmanagement.activity.SetNewMPinActivity;
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

public final class SetNewMPinObserver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SetNewMPinActivity activity;

   public SetNewMPinObserver(SetNewMPinActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new SetNewMPinObserver(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SetNewMPinObserver)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      int defaultValue = SetNewMPinActivity.DEFAULT_INT;
      // This mobileTakenResult belongs to the register view model on which MpinTextWatcher calls
      // checkMobileTaken, and SetMpinResponseHandler is attached to it.
      this.activity.getRegisterViewModel().mobileTakenResult.observe(this.activity, new ObserverWrapper(6, new SetMpinResponseHandler(this.activity)));
      ((VerifyMobileActivityViewModel)this.activity.verifyMobileViewModelDelegate.getValue()).verifyResult.observe(this.activity, new ObserverWrapper(6, new RegisterResponseHandler(this.activity)));
      this.activity.getRegisterViewModel().otpResult.observe(this.activity, new ObserverWrapper(6, new LoginMpinHandler(this.activity)));
      return Unit.INSTANCE;
   }
}
