/*
 * Attaches four handlers to the home fragment's view model results when run as a coroutine body:
 * status, bid, banner and market. All are tied to the fragment's view lifecycle. invoke creates a
 * fresh instance for the same fragment through create and runs invokeSuspend with Unit straight
 * away. viewModel is reread from the fragment before each registration, and any read that finds it
 * null ends in the uninitialized-property helper. Registrations already made stay in place, and
 * the later ones are not made.
 */
package app.bid.callbacks;

import app.intrinsics.KotlinHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import app.lifecycle.ObserverWrapper;

import com.example.bidmanagement.fragments.HomeFragment;
import com.example.bidmanagement.viewmodel.HomeViewModel;

public final class HomeObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment homeFragment2, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment2;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast to CoroutineScope, so passing any other type raises
        // ClassCastException before an instance is created.
        HomeObserver observer = (HomeObserver) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeObserver(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        HomeFragment homeFragment = fragment;
        HomeViewModel access$getViewModel = homeFragment.viewModel;
        if (access$getViewModel != null) {
            // The view lifecycle owner removes this observer when the fragment's view is
            // destroyed, so a later run of this body on a new view adds fresh observers.
            access$getViewModel.statusResult.observe(
                homeFragment.getViewLifecycleOwner(),
                new ObserverWrapper(18, new RefreshTokenResponseHandler(homeFragment))
            );
            // The field is read again instead of reusing the first local, so each registration
            // checks the value current at that step.
            HomeViewModel access$getViewModel2 = homeFragment.viewModel;
            if (access$getViewModel2 != null) {
                access$getViewModel2.bidResult.observe(
                    homeFragment.getViewLifecycleOwner(),
                    new ObserverWrapper(18, new AppSettingsResponseHandler(homeFragment))
                );
                HomeViewModel access$getViewModel3 = homeFragment.viewModel;
                if (access$getViewModel3 != null) {
                    access$getViewModel3.bannerResult.observe(
                        homeFragment.getViewLifecycleOwner(),
                        new ObserverWrapper(18, new HomeWalletBalanceHandler(homeFragment))
                    );
                    HomeViewModel access$getViewModel4 = homeFragment.viewModel;
                    if (access$getViewModel4 != null) {
                        access$getViewModel4.marketResult.observe(
                            homeFragment.getViewLifecycleOwner(),
                            new ObserverWrapper(18, new HomeMarketListHandler(homeFragment))
                        );
                        return Unit.INSTANCE;
                    }
                    // Reached only after status, bid and banner observers have been added, when
                    // the fourth read finds viewModel null.
                    KotlinHelpers.throwUninitialized("viewModel");
                    throw null;
                }
                KotlinHelpers.throwUninitialized("viewModel");
                throw null;
            }
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        // Reached when viewModel is null at the first read; no observer has been added yet.
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
