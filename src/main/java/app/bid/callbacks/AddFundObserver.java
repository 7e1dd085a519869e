package app.bid.callbacks;

import app.kotlin.core.Unit;
import app.kotlin.coroutines.Continuation;
import app.kotlin.coroutines.internal.SuspendLambda;
import app.kotlin.functions.Function2;
import app.kotlin.result.ResultUtils;
import app.kotlinx.coroutines.CoroutineScope;
import app.lifecycle.ObserverAdapter;

import com.example.bidmanagement.fragments.AddFundFragment;

/**
 * Coroutine body that subscribes the add-fund fragment to four view model results.
 */
public final class AddFundObserver extends SuspendLambda implements Function2 {
    public final AddFundFragment fragment;

    public AddFundObserver(AddFundFragment addFundFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addFundFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AddFundObserver observer = (AddFundObserver) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddFundObserver(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before any subscription.
        ResultUtils.throwOnFailure(obj);
        AddFundFragment fragment2 = fragment;
        // All four observers share adapter kind 11 and the owner from s(); each result type has
        // its own handler, so order only matters if the same value is posted to several streams at
        // once.
        fragment2.getViewModel().paymentDetailsResult.d(
            fragment2.s(),
            new ObserverAdapter(11, new PaymentDetailsHandler(fragment2))
        );
        fragment2.getViewModel().addFundResult.d(
            fragment2.s(),
            new ObserverAdapter(11, new AddFundResultHandler(fragment2))
        );
        fragment2.getViewModel().gatewayResult.d(
            fragment2.s(),
            new ObserverAdapter(11, new GatewayResultHandler(fragment2))
        );
        fragment2.getViewModel().statusResult.d(
            fragment2.s(),
            new ObserverAdapter(11, new FundStatusHandler(fragment2))
        );
        return Unit.INSTANCE;
    }
}
