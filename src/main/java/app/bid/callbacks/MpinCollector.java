/*
 * Coroutine body that registers three observers for the MPIN fragment, one on each of the view
 * model's mpinSetResult, mpinVerifyResult and mpinResetResult LiveData, all tied to the fragment's
 * view lifecycle. invoke builds a fresh copy through create and runs invokeSuspend on it at once;
 * invokeSuspend does not suspend, so invoke returns Unit unless something throws.
 */
package app.bid.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.lifecycle.ObserverWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.intrinsics.KotlinHelpers;

import com.example.bidmanagement.fragments.MpinFragment;
import com.example.bidmanagement.viewmodel.MpinViewModel;


public final class MpinCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MpinFragment fragment;

    public MpinCollector(MpinFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies only the fragment, so each invocation gets a new instance bound to the
        // given continuation.
        MpinCollector collector = (MpinCollector) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MpinCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to the view model's three results.
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result is rethrown before any subscription is made.
        ResultKt.throwOnFailure(result);
        MpinFragment fragment = this.fragment;
        MpinViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        // mpinSetResult feeds OtpVerifyResponseHandler, mpinVerifyResult feeds
        // VerifyMobileResponseHandler, and mpinResetResult feeds ResetMpinResponseHandler. Each
        // handler is wrapped in an ObserverWrapper built with the same number.
        MutableLiveData otpResult = viewModel.mpinSetResult;
        // getViewLifecycleOwner throws IllegalStateException without a view, so this must run
        // while the view exists. All three observers end with that view lifecycle, and each run
        // adds three more.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        OtpVerifyResponseHandler otpObserver = new OtpVerifyResponseHandler(fragment);
        otpResult.observe(owner, new ObserverWrapper(19, otpObserver));
        // The view model field is read and checked again before each subscription. If one check
        // fails, the observers already registered stay and the later ones are not added.
        MpinViewModel viewModel2 = fragment.viewModel;
        if (viewModel2 == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        MutableLiveData verifyResult = viewModel2.mpinVerifyResult;
        LifecycleOwner owner2 = fragment.getViewLifecycleOwner();
        VerifyMobileResponseHandler verifyObserver = new VerifyMobileResponseHandler(fragment);
        verifyResult.observe(owner2, new ObserverWrapper(19, verifyObserver));
        MpinViewModel viewModel3 = fragment.viewModel;
        if (viewModel3 == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        MutableLiveData mpinResult = viewModel3.mpinResetResult;
        LifecycleOwner owner3 = fragment.getViewLifecycleOwner();
        ResetMpinResponseHandler mpinObserver = new ResetMpinResponseHandler(fragment);
        mpinResult.observe(owner3, new ObserverWrapper(19, mpinObserver));
        return Unit.INSTANCE;
    }
}
