/*
 * Runs as a coroutine body that wires three LiveData streams of AddBidFragment's HomeViewModel to
 * their handlers, each bound to the fragment's view lifecycle. invoke makes a fresh copy through
 * create and runs invokeSuspend on it, which finishes without suspending. The view model must be
 * set on the fragment and the fragment's view must exist when this runs. Otherwise
 * throwUninitialized is called with "homeViewModel", or getViewLifecycleOwner throws.
 */
package app.bid.callbacks;

import androidx.lifecycle.LifecycleOwner;

import com.example.bidmanagement.fragments.AddBidFragment;
import com.example.bidmanagement.viewmodel.HomeViewModel;

import app.util.ResultUtils;
import app.intrinsics.KotlinHelpers;
import app.lifecycle.ObserverAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddBidObservers extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddBidFragment fragment;

    public AddBidObservers(AddBidFragment addBidFragment) {
        this(addBidFragment, null);
    }

    public AddBidObservers(AddBidFragment addBidFragment, Continuation continuation) {
        // Arity 2 matches Function2: a receiver object plus the continuation.
        super(2, continuation);
        fragment = addBidFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument; a new instance is made for every call, so one
        // continuation is never shared between runs.
        return ((AddBidObservers) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddBidObservers(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure delivered as the resume value before any observer is registered.
        ResultUtils.throwOnFailure(obj);
        AddBidFragment addBidFragment = fragment;
        HomeViewModel homeViewModel = addBidFragment.homeViewModel;
        String str = "homeViewModel";
        if (homeViewModel != null) {
            LifecycleOwner s10 = addBidFragment.getViewLifecycleOwner();
            MarketGameSettingsResponseHandler MarketGameSettingsResponseHandler = new MarketGameSettingsResponseHandler(addBidFragment);
            ObserverAdapter observerAdapter = new ObserverAdapter(10, MarketGameSettingsResponseHandler);
            // walletResult goes to MarketGameSettingsResponseHandler. Using the view lifecycle
            // owner ties the observer to the view, so it is not called after the view is
            // destroyed.
            observerAdapter.observeNew(homeViewModel.walletResult, s10);
            // homeViewModel is read from the fragment again before each registration, and each
            // read is checked for null on its own.
            HomeViewModel homeViewModel2 = fragment.homeViewModel;
            if (homeViewModel2 == null) {
                KotlinHelpers.throwUninitialized(str);
                throw null;
            } else {
                LifecycleOwner s11 = fragment.getViewLifecycleOwner();
                BidPlaceResponseHandler BidPlaceResponseHandler = new BidPlaceResponseHandler(addBidFragment);
                ObserverAdapter observerAdapter2 = new ObserverAdapter(10, BidPlaceResponseHandler);
                // profileResult goes to BidPlaceResponseHandler here, and bannerResult goes to
                // AddBidWalletCallback below.
                observerAdapter2.observeNew(homeViewModel2.profileResult, s11);
                HomeViewModel homeViewModel3 = fragment.homeViewModel;
                if (homeViewModel3 == null) {
                    KotlinHelpers.throwUninitialized(str);
                    throw null;
                } else {
                    LifecycleOwner s12 = fragment.getViewLifecycleOwner();
                    AddBidWalletCallback AddBidWalletCallback = new AddBidWalletCallback(fragment);
                    ObserverAdapter observerAdapter3 = new ObserverAdapter(10, AddBidWalletCallback);
                    observerAdapter3.observeNew(homeViewModel3.bannerResult, s12);
                    return Unit.INSTANCE;
                }
            }
        } else {
            KotlinHelpers.throwUninitialized(str);
            throw null;
        }
    }
}
