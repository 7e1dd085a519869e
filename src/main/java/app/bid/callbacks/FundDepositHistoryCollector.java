/*
 * Coroutine body that subscribes a FundDepositHistoryResponseHandler to the fragment's
 * FundDepositHistoryViewModel.depositHistory LiveData, bound to the fragment's view lifecycle.
 * invoke makes a fresh copy through create and runs it at once; invokeSuspend never suspends, so
 * that single call completes the subscription.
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


import com.example.bidmanagement.fragments.FundDepositHistoryFragment;
import com.example.bidmanagement.viewmodel.FundDepositHistoryViewModel;

import app.intrinsics.KotlinHelpers;
import app.util.ResultUtils;

public final class FundDepositHistoryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FundDepositHistoryFragment fragment;

    public FundDepositHistoryCollector(FundDepositHistoryFragment fundDepositHistoryFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fundDepositHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored by create; only the continuation and the captured fragment
        // carry over.
        FundDepositHistoryCollector fundDepositHistoryCollector = (FundDepositHistoryCollector) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fundDepositHistoryCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FundDepositHistoryCollector(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any observer is added.
        ResultKt.throwOnFailure(obj);
        FundDepositHistoryFragment historyFragment = this.fragment;
        FundDepositHistoryViewModel fundDepositHistoryViewModel = historyFragment.viewModel;
        if (fundDepositHistoryViewModel != null) {
            MutableLiveData historyData = fundDepositHistoryViewModel.depositHistory;
            // getViewLifecycleOwner throws when the fragment has no view, so this must run after
            // the view exists; LiveData drops the observer when that view is destroyed.
            LifecycleOwner lifecycleOwner = historyFragment.getViewLifecycleOwner();
            FundDepositHistoryResponseHandler handler = new FundDepositHistoryResponseHandler(historyFragment);
            // Each run adds a new observer, so running it twice for one view delivers every update
            // twice.
            historyData.observe(lifecycleOwner, new ObserverWrapper(15, handler));
            return Unit.INSTANCE;
        }
        // A null viewModel means it was never assigned, and this throws instead of observing.
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
