/*
 * Coroutine body that subscribes a BankChangesResponseHandler to the bank-change history view
 * model's historyResult LiveData, scoped to the fragment's view lifecycle. invoke makes a fresh
 * copy via create and runs invokeSuspend immediately; because that body never suspends, invoke
 * returns Unit unless something throws.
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

import com.example.bidmanagement.fragments.BankChangesHistoryFragment;
import com.example.bidmanagement.viewmodel.BankChangeHistoryViewModel;


public final class BankChangesHistoryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BankChangesHistoryFragment fragment;

    public BankChangesHistoryCollector(BankChangesHistoryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The copy from create carries only the fragment, so repeated invocations do not share
        // coroutine state.
        BankChangesHistoryCollector collector = (BankChangesHistoryCollector) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BankChangesHistoryCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to the view model's history results.
    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the value passed in is a failed Result; invoke passes Unit,
        // which goes straight through.
        ResultKt.throwOnFailure(result);
        BankChangesHistoryFragment fragment = this.fragment;
        BankChangeHistoryViewModel viewModel = fragment.viewModel;
        // The branch always ends here: either the helper throws, or throw null raises a
        // NullPointerException.
        if (viewModel == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        MutableLiveData historyResult = viewModel.historyResult;
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run while the view exists. LiveData drops the observer when that view
        // lifecycle is destroyed, and each run registers another observer.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        BankChangesResponseHandler observer = new BankChangesResponseHandler(fragment);
        historyResult.observe(owner, new ObserverWrapper(13, observer));
        return Unit.INSTANCE;
    }
}
