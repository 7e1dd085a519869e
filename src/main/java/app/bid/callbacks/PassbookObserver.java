/*
 * Observes the passbook result of the passbook fragment's view model when run as a coroutine body,
 * using a handler that is given the fragment and bound to the fragment's view lifecycle. invoke
 * creates a new instance for the same fragment via create and runs invokeSuspend with Unit, so
 * every invoke adds another observer. A null viewModel ends in the uninitialized-property helper
 * for "viewModel" instead of registering.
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

import com.example.bidmanagement.fragments.PassbookFragment;
import com.example.bidmanagement.viewmodel.PassbookViewModel;

public final class PassbookObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PassbookFragment fragment;

    public PassbookObserver(PassbookFragment passbookFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = passbookFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PassbookObserver observer = (PassbookObserver) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PassbookObserver(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed as the resumed value is rethrown here, before the view model is
        // touched.
        ResultKt.throwOnFailure(obj);
        PassbookFragment fragment2 = fragment;
        PassbookViewModel access$getViewModel = fragment2.viewModel;
        if (access$getViewModel != null) {
            // Tying the observer to the view lifecycle owner means it stops receiving values and
            // is removed once the fragment's view is destroyed.
            access$getViewModel.passbookResult.observe(
                fragment2.getViewLifecycleOwner(),
                new ObserverWrapper(22, new PassbookResponseHandler(fragment2))
            );
            return Unit.INSTANCE;
        }
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
