/*
 * Connects the OTP screen's result streams to their handlers, inside a suspend lambda that
 * finishes without suspending. When it runs, it attaches three LiveData observers, using the
 * activity as lifecycle owner. The streams are verification results, resend results and
 * mobile-verification results, and each observer is an ObserverWrapper around a callback bound to
 * the activity.
 */
package app.auth.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.example.bidmanagement.activity.OtpVerificationActivity;
import com.example.bidmanagement.viewmodel.RegisterViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;
import kotlin.Unit;

public final class OtpObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Serves both as the lifecycle owner and as the argument to every handler.
     */
    public final OtpVerificationActivity activity;

    public OtpObserverCoroutine(OtpVerificationActivity otpVerificationActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = otpVerificationActivity;
    }

    /**
     * Makes a fresh copy through create on each call and runs its body at once with Unit; the body
     * has no suspension point, so the call always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        OtpObserverCoroutine coroutine = (OtpObserverCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new OtpObserverCoroutine(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Passes the resume value to throwOnFailure before any observer is added.
        ResultUtils.throwOnFailure(obj);
        int i = OtpVerificationActivity.DEFAULT_INT;
        OtpVerificationActivity otpVerificationActivity = this.activity;

        // Each run builds new wrapper objects, so running the body twice on one activity registers
        // every handler twice.
        MutableLiveData verifyResult = otpVerificationActivity.getVerifyViewModel().verifyResult;
        RegisterOtpHandler firstObserver = new RegisterOtpHandler(otpVerificationActivity);
        // All three registrations use the same ObserverWrapper kind and wrap a different handler.
        verifyResult.observe(otpVerificationActivity, new ObserverWrapper(3, firstObserver));
        MutableLiveData result = otpVerificationActivity.getVerifyViewModel().resendResult;
        OtpVerifyCallback secondObserver = new OtpVerifyCallback(otpVerificationActivity);
        result.observe(otpVerificationActivity, new ObserverWrapper(3, secondObserver));
        MutableLiveData registerResult = otpVerificationActivity.getRegisterViewModel().verifyMobileResult;
        VerifyMobileCallback thirdObserver = new VerifyMobileCallback(otpVerificationActivity);
        registerResult.observe(otpVerificationActivity, new ObserverWrapper(3, thirdObserver));
        return Unit.INSTANCE;

    }
}
