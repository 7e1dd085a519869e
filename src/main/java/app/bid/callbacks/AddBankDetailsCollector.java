/*
 * Coroutine body that registers an observer on the add-bank-details view model's updateResult
 * LiveData, tied to the fragment's view lifecycle. invoke builds a fresh instance through create
 * and runs invokeSuspend on it at once; invokeSuspend never suspends, so invoke returns Unit
 * unless something throws.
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

import com.example.bidmanagement.fragments.AddBankDetailsFragment;
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel;


public final class AddBankDetailsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddBankDetailsFragment fragment;

    public AddBankDetailsCollector(AddBankDetailsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies only the fragment reference, so each invocation starts from a new instance
        // that holds the caller's continuation.
        AddBankDetailsCollector collector = (AddBankDetailsCollector) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddBankDetailsCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to the view model's bank result.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AddBankDetailsFragment fragment = this.fragment;
        AddBankDetailsViewModel viewModel = fragment.viewModel;
        // Either the helper throws or the following throw null raises a NullPointerException, so
        // the subscription never happens without a view model.
        if (viewModel == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        // getViewLifecycleOwner throws IllegalStateException while the fragment has no view, so
        // this must run between view creation and destruction. The observer is dropped when that
        // view lifecycle ends, and each run adds another observer.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        ActiveBankResponseHandler observer = new ActiveBankResponseHandler(fragment);
        ObserverWrapper adapter = new ObserverWrapper(9, observer);
        viewModel.updateResult.observe(owner, adapter);
        return Unit.INSTANCE;
    }
}
