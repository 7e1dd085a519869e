package app.auth.callbacks;

import com.example.bidmanagement.activity.RegisterActivity;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

/**
 * Coroutine body that wires the registration screen's LiveData results to their handlers; each
 * observer is bound to the activity's lifecycle.
 */
public final class RegisterActivityObserver extends z9.i_2 implements ea.e_2 {
   public final RegisterActivity activity;

   public RegisterActivityObserver(RegisterActivity activity, x9.e_2 completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final x9.e_2 i(Object scope, x9.e_2 completion) {
      return new RegisterActivityObserver(this.activity, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      return ((RegisterActivityObserver)this.i((na.y_2)scope, (x9.e_2)completion)).n(t9.o_2.a);
   }

   @Override
   public final Object n(Object result) {
      // Rethrows if the resumed result carries a failure, so observers are never attached after an
      // error.
      ResultUtils.throwOnFailure(result);
      int defaultValue = RegisterActivity.INITIAL_VALUE;
      // Each observe call adds a new observer, so running this body twice would deliver every
      // result twice.
      this.activity.getViewModel().mobileTakenResult.observe(this.activity, new ObserverWrapper(4, new RegisterMobileCheckHandler(this.activity)));
      this.activity.getViewModel().mpinResult.observe(this.activity, new ObserverWrapper(4, new RegisterUsernameCheckHandler(this.activity)));
      this.activity.getViewModel().verifyMobileResult.observe(this.activity, new ObserverWrapper(4, new RegisterVerifyHandler(this.activity)));
      return t9.o_2.a;
   }
}
