/*
 * Registers handlers on four LiveData results of the add-fund fragment's view model when run as a
 * coroutine body: payment, add-fund, coupon and status. All four are bound to the fragment's view
 * lifecycle. invoke makes a new instance for the same fragment via create and executes
 * invokeSuspend with Unit immediately; nothing here suspends. getViewModel is called again for
 * each registration, so each observer goes to whatever view model that call returns at that
 * moment.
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

import app.util.ResultUtils;

import com.example.bidmanagement.fragments.AddFundFragment;

public final class AddFundObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddFundFragment fragment;

    public AddFundObserver(AddFundFragment addFundFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addFundFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AddFundObserver observer = (AddFundObserver) create(coroutineScope, (Continuation) continuation);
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
        // A failed Result passed in is rethrown before any observer is added; the Unit from invoke
        // passes.
        ResultKt.throwOnFailure(obj);
        AddFundFragment fragment2 = fragment;
        // Each handler is given the fragment and wrapped in a new ObserverWrapper, so repeated
        // runs add separate observers rather than replacing earlier ones.
        fragment2.getViewModel().paymentResult.observe(
            fragment2.getViewLifecycleOwner(),
            new ObserverWrapper(11, new AddFundPaymentHandler(fragment2))
        );
        // Bound to the view lifecycle owner like the others, so delivery stops and the observer is
        // removed when the fragment's view is destroyed.
        fragment2.getViewModel().addFundResult.observe(
            fragment2.getViewLifecycleOwner(),
            new ObserverWrapper(11, new UpiPaymentResponseHandler(fragment2))
        );
        fragment2.getViewModel().couponResult.observe(
            fragment2.getViewLifecycleOwner(),
            new ObserverWrapper(11, new AddFundBalanceHandler(fragment2))
        );
        fragment2.getViewModel().statusResult.observe(
            fragment2.getViewLifecycleOwner(),
            new ObserverWrapper(11, new DepositStatusResponseHandler(fragment2))
        );
        return Unit.INSTANCE;
    }
}
