package app.auth.callbacks;

import com.example.bidmanagement.activity.LoginWithOtpActivity;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

/**
 * Coroutine body that attaches the login OTP results to this activity's handlers.
 */
public final class LoginWithOtpObserver extends z9.i_2 implements ea.e_2 {
   public final LoginWithOtpActivity activity;

   public LoginWithOtpObserver(LoginWithOtpActivity activity, x9.e_2 completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final x9.e_2 i(Object scope, x9.e_2 completion) {
      return new LoginWithOtpObserver(this.activity, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      return ((LoginWithOtpObserver)this.i((na.y_2)scope, (x9.e_2)completion)).n(t9.o_2.a);
   }

   @Override
   public final Object n(Object result) {
      // A failed result throws before any observer is registered.
      ResultUtils.throwOnFailure(result);
      int defaultValue = LoginWithOtpActivity.DEFAULT_INT;
      this.activity.getViewModel().otpResult.observe(this.activity, new ObserverWrapper(2, new LoginOtpSuccessHandler(this.activity)));
      // Both observers share the activity lifecycle, so they stop together when it is destroyed.
      this.activity.getViewModel().verifyMobileResult.observe(this.activity, new ObserverWrapper(2, new LoginOtpFailureHandler(this.activity)));
      return t9.o_2.a;
   }
}
