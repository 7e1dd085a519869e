package app.auth.callbacks;

import com.example.bidmanagement.activity.SetNewMPinActivity;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

/**
 * Coroutine body that attaches the registration result to the new MPIN screen's handler.
 */
public final class SetNewMPinLiveDataObserver extends z9.i_2 implements ea.e_2 {
   public final SetNewMPinActivity activity;

   public SetNewMPinLiveDataObserver(SetNewMPinActivity activity, x9.e_2 completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final x9.e_2 i(Object scope, x9.e_2 completion) {
      return new SetNewMPinLiveDataObserver(this.activity, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      return ((SetNewMPinLiveDataObserver)this.i((na.y_2)scope, (x9.e_2)completion)).n(t9.o_2.a);
   }

   @Override
   public final Object n(Object result) {
      // A failed result throws here, so the observer is never added.
      ResultUtils.throwOnFailure(result);
      int defaultValue = SetNewMPinActivity.DEFAULT_INT;
      // Bound to the activity lifecycle, so updates stop once it is destroyed.
      this.activity.getRegisterViewModel().registerResult.observe(this.activity, new ObserverWrapper(6, new SetNewMPinRegisterHandler(this.activity)));
      return t9.o_2.a;
   }
}
