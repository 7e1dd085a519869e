package app.bid.callbacks;

import app.intrinsics.KotlinHelpers;
import app.kotlin.core.Unit;
import app.kotlin.coroutines.Continuation;
import app.kotlin.coroutines.internal.SuspendLambda;
import app.kotlin.functions.Function2;
import app.kotlin.result.ResultUtils;
import app.kotlinx.coroutines.CoroutineScope;
import app.lifecycle.ObserverAdapter;

import com.example.bidmanagement.fragments.PassbookFragment;
import com.example.bidmanagement.viewmodel.PassbookViewModel;

/**
 * Coroutine body that subscribes the passbook fragment to its view model's passbook result.
 */
public final class PassbookObserver extends SuspendLambda implements Function2 {
    public final PassbookFragment fragment;

    public PassbookObserver(PassbookFragment passbookFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = passbookFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke builds a fresh instance per call so each run has its own continuation, then runs
        // the body once.
        PassbookObserver observer = (PassbookObserver) create((CoroutineScope) coroutineScope, (Continuation) continuation);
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
        // Rethrows if the coroutine was resumed with a failure before any observer is added.
        ResultUtils.throwOnFailure(obj);
        PassbookFragment fragment2 = fragment;
        PassbookViewModel access$getViewModel = fragment2.viewModel;
        if (access$getViewModel != null) {
            // Bound to the owner from s(), so updates stop when that lifecycle ends.
            access$getViewModel.passbookResult.d(
                fragment2.s(),
                new ObserverAdapter(22, new PassbookResultHandler(fragment2))
            );
            return Unit.INSTANCE;
        }
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
