package app.auth.callbacks;

import com.example.bidmanagement.activity.RegisterNewActivity;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

/**
 * Coroutine body that connects the new-registration view model results to this activity's
 * handlers.
 */
public final class RegisterNewActivityObserver extends z9.i_2 implements ea.e_2 {
   public final RegisterNewActivity activity;

   public RegisterNewActivityObserver(RegisterNewActivity activity, x9.e_2 completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final x9.e_2 i(Object scope, x9.e_2 completion) {
      return new RegisterNewActivityObserver(this.activity, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      return ((RegisterNewActivityObserver)this.i((na.y_2)scope, (x9.e_2)completion)).n(t9.o_2.a);
   }

   @Override
   public final Object n(Object result) {
      // Throws on a failed result so no observers are attached.
      ResultUtils.throwOnFailure(result);
      int defaultValue = RegisterNewActivity.INITIAL_VALUE;
      // Each call adds a further observer, so repeating this body would duplicate handling.
      this.activity.getViewModel().mobileTakenResult.observe(this.activity, new ObserverWrapper(5, new RegisterNewMobileCheckHandler(this.activity)));
      this.activity.getViewModel().mpinResult.observe(this.activity, new ObserverWrapper(5, new RegisterNewUsernameCheckHandler(this.activity)));
      this.activity.getViewModel().verifyMobileResult.observe(this.activity, new ObserverWrapper(5, new RegisterNewVerifyHandler(this.activity)));
      return t9.o_2.a;
   }
}
