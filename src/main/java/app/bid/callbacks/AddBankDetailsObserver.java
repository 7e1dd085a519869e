/*
 * Registers one observer on the add result of the bank-details fragment's view model when run as a
 * coroutine body, tied to the fragment's view lifecycle. invoke builds a fresh copy through
 * create, bound to the same fragment, and runs invokeSuspend on it with Unit at once, so each call
 * adds another observer. Nothing suspends in between. The view model must already be set on the
 * fragment; if it is null, the uninitialized-property helper is called with "viewModel" and no
 * observer is added.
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
import app.util.ResultUtils;

import com.example.bidmanagement.fragments.AddOrChangeBankDetailsFragment;
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel;

public final class AddBankDetailsObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddOrChangeBankDetailsFragment fragment;

    public AddBankDetailsObserver(AddOrChangeBankDetailsFragment addOrChangeBankDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addOrChangeBankDetailsFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The coroutine scope is passed on but not kept, because the new instance needs only the
        // fragment and the continuation.
        AddBankDetailsObserver observer = (AddBankDetailsObserver) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddBankDetailsObserver(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; the Unit that invoke passes goes
        // straight through.
        ResultKt.throwOnFailure(obj);
        AddOrChangeBankDetailsFragment fragment2 = fragment;
        AddBankDetailsViewModel access$getViewModel = fragment2.viewModel;
        if (access$getViewModel != null) {
            // Observing with the view lifecycle owner stops delivery once the fragment's view is
            // destroyed and removes the observer then.
            access$getViewModel.addResult.observe(fragment2.getViewLifecycleOwner(), new ObserverWrapper(12, new BankDetailsResponseHandler(fragment2)));
            return Unit.INSTANCE;
        }
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
