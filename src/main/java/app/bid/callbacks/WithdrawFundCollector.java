/*
 * Coroutine body that subscribes the withdraw-fund fragment to two LiveData of its view model,
 * withdrawRequest and withdrawResult, with observers bound to the fragment's view lifecycle.
 * invoke creates a fresh instance via create and runs invokeSuspend straight away; since that body
 * never suspends, invoke returns Unit unless something throws.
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

import com.example.bidmanagement.fragments.WithdrawFundFragment;
import com.example.bidmanagement.viewmodel.WithdrawFundViewModel;


public final class WithdrawFundCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WithdrawFundFragment fragment;

    public WithdrawFundCollector(WithdrawFundFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The instance from create carries only the fragment, so no state carries over between
        // invocations.
        WithdrawFundCollector collector = (WithdrawFundCollector) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WithdrawFundCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to both of the view model's results.
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result is rethrown before either observer is registered.
        ResultKt.throwOnFailure(result);
        WithdrawFundFragment fragment = this.fragment;
        WithdrawFundViewModel viewModel = fragment.viewModel;
        // The branch cannot continue: either the helper throws, or throw null raises a
        // NullPointerException.
        if (viewModel == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        // getViewLifecycleOwner throws IllegalStateException when there is no view, so this must
        // run while the view exists. Both observers stop with that view lifecycle, and each run
        // adds two more.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        WithdrawResponseHandler resultObserver = new WithdrawResponseHandler(fragment);
        ObserverWrapper resultAdapter = new ObserverWrapper(24, resultObserver);
        // WithdrawResponseHandler observes withdrawRequest.
        viewModel.withdrawRequest.observe(owner, resultAdapter);
        // The view model is read and checked again. If that check fails, the first observer stays
        // registered and the second is never added.
        WithdrawFundViewModel viewModel2 = fragment.viewModel;
        if (viewModel2 == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        // WalletBalanceResponseHandler observes withdrawResult. Both handlers receive the fragment
        // and go through an ObserverWrapper built with the same number.
        MutableLiveData statusData = viewModel2.withdrawResult;
        LifecycleOwner owner2 = fragment.getViewLifecycleOwner();
        WalletBalanceResponseHandler statusObserver = new WalletBalanceResponseHandler(fragment);
        statusData.observe(owner2, new ObserverWrapper(24, statusObserver));
        return Unit.INSTANCE;
    }
}
