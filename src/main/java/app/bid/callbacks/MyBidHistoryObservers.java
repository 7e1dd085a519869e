/*
 * Coroutine body that connects MyBidHistoryFragment's view model to two handlers: bidsHistory goes
 * to MarketListCallback and bidsResult goes to MyBidListCallback. Both handlers are wrapped in
 * ObserverWrapper and tied to the fragment's view lifecycle. invoke makes a fresh instance through
 * create and runs invokeSuspend, which registers both observers and returns without suspending.
 */
package app.bid.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.bidmanagement.fragments.MyBidHistoryFragment;
import com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel;

import app.util.ResultUtils;
import app.intrinsics.KotlinHelpers;
import app.lifecycle.ObserverWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MyBidHistoryObservers extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyBidHistoryFragment fragment;


    public MyBidHistoryObservers(MyBidHistoryFragment myBidHistoryFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = myBidHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MyBidHistoryObservers) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MyBidHistoryObservers(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MyBidHistoryFragment myBidHistoryFragment = fragment;
        // Both registrations share one failure path: if the view model is null at either read,
        // throwUninitialized is called with "viewModel".
        MyBidsHistoryViewModel myBidsHistoryViewModel = myBidHistoryFragment.viewModel;
        String str = "viewModel";
        if (myBidsHistoryViewModel != null) {
            MutableLiveData bidsHistory = myBidsHistoryViewModel.bidsHistory;
            LifecycleOwner owner = myBidHistoryFragment.getViewLifecycleOwner();
            MarketListCallback MarketListCallback = new MarketListCallback(myBidHistoryFragment);
            ObserverWrapper observerAdapter = new ObserverWrapper(21, MarketListCallback);
            bidsHistory.observe(owner, observerAdapter);

            // The field is read again before the second registration, so a view model replaced in
            // between receives the bidsResult observer. If the field became null, the first
            // observer stays registered and the second is never added.
            myBidsHistoryViewModel = myBidHistoryFragment.viewModel;
            if (myBidsHistoryViewModel != null) {
                MutableLiveData bidsResult = myBidsHistoryViewModel.bidsResult;
                LifecycleOwner owner2 = myBidHistoryFragment.getViewLifecycleOwner();
                MyBidListCallback MyBidListCallback = new MyBidListCallback(myBidHistoryFragment);
                ObserverWrapper observerAdapter2 = new ObserverWrapper(21, MyBidListCallback);
                bidsResult.observe(owner2, observerAdapter2);
                return Unit.INSTANCE;
            }
        }
        KotlinHelpers.throwUninitialized(str);
        throw null;
    }
}
