package app.auth.callbacks;

import com.example.bidmanagement.activity.VerifyMobileActivity;
import com.example.bidmanagement.viewmodel.RegisterViewModel;
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

/**
 * Coroutine body that attaches the verify-mobile and register view model results to this
 * activity's handlers.
 */
public final class VerifyMobileActivityObserver extends z9.i_2 implements ea.e_2 {
   public final VerifyMobileActivity activity;

   public VerifyMobileActivityObserver(VerifyMobileActivity activity, x9.e_2 completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final x9.e_2 i(Object scope, x9.e_2 completion) {
      return new VerifyMobileActivityObserver(this.activity, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      return ((VerifyMobileActivityObserver)this.i((na.y_2)scope, (x9.e_2)completion)).n(t9.o_2.a);
   }

   @Override
   public final Object n(Object result) {
      // A failed result throws here, before any observer is registered.
      ResultUtils.throwOnFailure(result);
      int defaultValue = VerifyMobileActivity.DEFAULT_INT;
      ((VerifyMobileActivityViewModel)this.activity.verifyMobileViewModelDelegate.getValue()).verifyResult.observe(this.activity, new ObserverWrapper(8, new VerifyMobileRegisterHandler(this.activity)));
      ((RegisterViewModel)this.activity.registerViewModelDelegate.getValue()).verifyMobileResult.observe(this.activity, new ObserverWrapper(8, new VerifyMobileOtpHandler(this.activity)));
      // Returns the unit value to signal the body completed without suspending.
      return t9.o_2.a;
   }
}
