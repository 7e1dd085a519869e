package app.auth.callbacks;

import com.example.bidmanagement.activity.SetNewMPinActivity;
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel;

import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

/**
 * Coroutine body that wires register and verify-mobile results to the new MPIN screen's handlers.
 */
public final class SetNewMPinObserver extends z9.i_2 implements ea.e_2 {
   public final SetNewMPinActivity activity;

   public SetNewMPinObserver(SetNewMPinActivity activity, x9.e_2 completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final x9.e_2 i(Object scope, x9.e_2 completion) {
      return new SetNewMPinObserver(this.activity, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      return ((SetNewMPinObserver)this.i((na.y_2)scope, (x9.e_2)completion)).n(t9.o_2.a);
   }

   @Override
   public final Object n(Object result) {
      // Throws on a failed result; nothing is observed in that case.
      ResultUtils.throwOnFailure(result);
      int defaultValue = SetNewMPinActivity.DEFAULT_INT;
      // Three results from two view models are observed; each call adds a separate observer.
      this.activity.getRegisterViewModel().mobileTakenResult.observe(this.activity, new ObserverWrapper(6, new SetNewMPinMobileHandler(this.activity)));
      ((VerifyMobileActivityViewModel)this.activity.verifyMobileViewModelDelegate.getValue()).verifyResult.observe(this.activity, new ObserverWrapper(6, new SetNewMPinVerifyHandler(this.activity)));
      this.activity.getRegisterViewModel().otpResult.observe(this.activity, new ObserverWrapper(6, new SetNewMPinOtpHandler(this.activity)));
      return t9.o_2.a;
   }
}
