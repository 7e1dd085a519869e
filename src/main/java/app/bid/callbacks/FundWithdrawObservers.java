/*
 * Coroutine body that attaches WithdrawHistoryCallback to the withdrawHistory LiveData of
 * FundWithdrawHistoryFragment's view model, bound to the fragment's view lifecycle. invoke builds
 * a fresh instance through create and runs it. invokeSuspend first rethrows any failed resume
 * value, then registers the observer and returns without suspending.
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


import com.example.bidmanagement.fragments.FundWithdrawHistoryFragment;
import com.example.bidmanagement.viewmodel.FundWithdrawHistoryViewModel;

import app.util.ResultUtils;
import app.intrinsics.KotlinHelpers;

public final class FundWithdrawObservers extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FundWithdrawHistoryFragment fragment;

    public FundWithdrawObservers(FundWithdrawHistoryFragment fundWithdrawHistoryFragment, Continuation continuation) {
        super(2, continuation);
        fragment = fundWithdrawHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FundWithdrawObservers) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FundWithdrawObservers(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FundWithdrawHistoryFragment fundWithdrawHistoryFragment = fragment;
        FundWithdrawHistoryViewModel fundWithdrawHistoryViewModel = fundWithdrawHistoryFragment.vm;
        // The view model field vm must be set before this runs. When it is null,
        // throwUninitialized is called with the label "viewModel", and the throw after that call
        // ends the method if the call returns.
        if (fundWithdrawHistoryViewModel != null) {
            MutableLiveData liveData = fundWithdrawHistoryViewModel.withdrawHistory;
            LifecycleOwner s10 = fundWithdrawHistoryFragment.getViewLifecycleOwner();
            WithdrawHistoryCallback withdrawHistoryCallback = new WithdrawHistoryCallback(fundWithdrawHistoryFragment);
            // The ObserverWrapper delivers updates to WithdrawHistoryCallback. Because the owner
            // is the view lifecycle, the observer stops receiving updates once the view is
            // destroyed, and a re-created view needs a new registration.
            ObserverWrapper historyObserver = new ObserverWrapper(16, withdrawHistoryCallback);
            liveData.observe(s10, historyObserver);
            return Unit.INSTANCE;
        }
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
