/*
 * Coroutine body that subscribes HomeDetailFragment to its HomeViewModel's gameResult LiveData.
 * GameTypesCallback, wrapped in an ObserverWrapper, handles updates, and the fragment's view
 * lifecycle is the owner. It can run through the coroutine path, where invoke makes a new instance
 * via create, or directly through observe on an instance built with a null continuation.
 */
package app.bid.callbacks;

import androidx.lifecycle.LifecycleOwner;

import com.example.bidmanagement.fragments.HomeDetailFragment;
import com.example.bidmanagement.viewmodel.HomeViewModel;

import app.util.ResultUtils;
import app.intrinsics.KotlinHelpers;
import app.lifecycle.ObserverWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HomeDetailObservers extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeDetailFragment fragment;

    /**
     * Passes a null continuation on to SuspendLambda; this suits the direct observe path, where no
     * coroutine resumes this instance.
     */
    public HomeDetailObservers(HomeDetailFragment homeDetailFragment) {
        this(homeDetailFragment, null);
    }

    /** Registers the observer at once (the fragment calls this from its lifecycle scope). */
    public final void observe() {
        invokeSuspend(Unit.INSTANCE);
    }

    public HomeDetailObservers(HomeDetailFragment homeDetailFragment, Continuation continuation) {
        super(2, continuation);
        fragment = homeDetailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeDetailObservers) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeDetailObservers(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Through observe the argument is Unit, so this check passes; through a coroutine resume
        // it first rethrows a failure result.
        ResultUtils.throwOnFailure(obj);
        HomeDetailFragment homeDetailFragment = fragment;
        // homeViewModel must be assigned before this runs. A null value leads to
        // throwUninitialized with "homeViewModel", and no observer is added.
        HomeViewModel homeViewModel = homeDetailFragment.homeViewModel;
        String str = "homeViewModel";
        if (homeViewModel != null) {
            LifecycleOwner s10 = homeDetailFragment.getViewLifecycleOwner();
            ObserverWrapper observerAdapter = new ObserverWrapper(17, new GameTypesCallback(homeDetailFragment));
            homeViewModel.gameResult.observe(s10, observerAdapter);
            return Unit.INSTANCE;
        }
        KotlinHelpers.throwUninitialized(str);
        throw null;
    }
}
