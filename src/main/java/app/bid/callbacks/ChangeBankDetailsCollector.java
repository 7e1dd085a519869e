/*
 * Coroutine body that hooks a ChangeBankDetailsResponseHandler onto the change-bank-details view
 * model's bankResult LiveData, bound to the fragment's view lifecycle. invoke creates a new
 * instance through create and calls invokeSuspend on it directly; since nothing in that body
 * suspends, invoke returns Unit unless an exception is thrown.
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

import com.example.bidmanagement.fragments.ChangeBankDetailsFragment;
import com.example.bidmanagement.viewmodel.ChangeBankDetailsViewModel;


public final class ChangeBankDetailsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeBankDetailsFragment fragment;

    public ChangeBankDetailsCollector(ChangeBankDetailsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create passes on only the fragment, so every call starts from a fresh instance with the
        // given continuation.
        ChangeBankDetailsCollector collector = (ChangeBankDetailsCollector) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChangeBankDetailsCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to the view model's update result.
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result passed in is rethrown here; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure(result);
        ChangeBankDetailsFragment fragment = this.fragment;
        ChangeBankDetailsViewModel viewModel = fragment.viewModel;
        // If the view model is unset, the branch ends either in the helper's exception or in the
        // NullPointerException from throw null.
        if (viewModel == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        // This needs a created view, because getViewLifecycleOwner throws IllegalStateException
        // otherwise. The observer lives until the view is destroyed, and running this again adds a
        // second observer.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        ChangeBankDetailsResponseHandler observer = new ChangeBankDetailsResponseHandler(fragment);
        ObserverWrapper adapter = new ObserverWrapper(14, observer);
        viewModel.bankResult.observe(owner, adapter);
        return Unit.INSTANCE;
    }
}
