package app.auth.callbacks;

import androidx.lifecycle.d0_2;

import com.example.bidmanagement.activity.OtpVerificationActivity;
import com.example.bidmanagement.viewmodel.RegisterViewModel;

import continuation.CoroutineContinuation;
import coroutine.CoroutineBlock;
import functions.TwoArgFunction;
import jobs.JobScope;
import app.navigation.FunctionObserver;
import results.ResultUtils;
import values.UnitValue;

/**
 * A coroutine body that registers three result observers on the OTP screen, with the activity
 * passed as owner to each.
 */
public final class OtpObserverCoroutine extends CoroutineBlock implements TwoArgFunction {
    public final OtpVerificationActivity activity;

    public OtpObserverCoroutine(OtpVerificationActivity otpVerificationActivity, CoroutineContinuation continuation) {
        super(2, continuation);
        this.activity = otpVerificationActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy bound to the given completion and runs it once. It
        // returns Unit whatever the body produced.
        OtpObserverCoroutine coroutine = (OtpObserverCoroutine) create((JobScope) obj, (CoroutineContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation completion) {
        // The copy keeps the same activity, so every run registers observers on that one screen.
        return new OtpObserverCoroutine(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any observer is registered.
        ResultUtils.throwOnFailure(obj);
        int i = OtpVerificationActivity.DEFAULT_INT;
        OtpVerificationActivity otpVerificationActivity = this.activity;

        d0_2 verifyResult = otpVerificationActivity.getVerifyViewModel().firstResult;
        OtpFirstObserver firstObserver = new OtpFirstObserver(otpVerificationActivity);
        // All three registrations use the same FunctionObserver kind and wrap a different handler.
        verifyResult.d(otpVerificationActivity, new FunctionObserver(3, firstObserver));
        d0_2 result = otpVerificationActivity.getVerifyViewModel().secondResult;
        OtpSecondObserver secondObserver = new OtpSecondObserver(otpVerificationActivity);
        result.d(otpVerificationActivity, new FunctionObserver(3, secondObserver));
        // The register view model is fetched through getValue on every run rather than stored in
        // this coroutine.
        d0_2 registerResult = ((RegisterViewModel) otpVerificationActivity.registerViewModel.getValue()).verifyMobileResult;
        OtpThirdObserver thirdObserver = new OtpThirdObserver(otpVerificationActivity);
        registerResult.d(otpVerificationActivity, new FunctionObserver(3, thirdObserver));
        return UnitValue.INSTANCE;
    }
}
