/*
 * Coroutine block that subscribes SetNewMPinActivity to registerResult of its register view model.
 * It uses the activity as lifecycle owner and a ResetMpinHandler wrapped in an ObserverWrapper of
 * kind 6. invoke builds a fresh instance through create and runs invokeSuspend at once, which does
 * not suspend and returns Unit.
 */
package app.auth.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.example.bidmanagement.activity.SetNewMPinActivity;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

public final class SetNewMPinLiveDataObserver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SetNewMPinActivity activity;

   public SetNewMPinLiveDataObserver(SetNewMPinActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new SetNewMPinLiveDataObserver(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SetNewMPinLiveDataObserver)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      int defaultValue = SetNewMPinActivity.DEFAULT_INT;
      // Uses getRegisterViewModel, the same accessor that MpinTextWatcher calls when it sends its
      // mobile-taken check.
      this.activity.getRegisterViewModel().registerResult.observe(this.activity, new ObserverWrapper(6, new ResetMpinHandler(this.activity)));
      return Unit.INSTANCE;
   }
}
