package app.bid.callbacks;

import androidx.fragment.app.d1_2;

import com.example.bidmanagement.fragments.AddBidFragment;
import com.example.bidmanagement.viewmodel.HomeViewModel;

import app.coroutines.ResultUtils;
import app.intrinsics.KotlinHelpers;
import app.lifecycle.ObserverAdapter;

/**
 * Coroutine body that binds the add-bid screen's LiveData observers to the fragment's lifecycle
 * owner.
 */
public final class AddBidObservers extends z9.i_2 implements ea.e_2 {
    public final AddBidFragment fragment;

    public AddBidObservers(AddBidFragment addBidFragment, x9.e_2 continuation) {
        super(2, continuation);
        fragment = addBidFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((AddBidObservers) i((na.y_2) obj, (x9.e_2) obj2)).n(t9.o_2.a);
    }

    @Override
    public final x9.e_2 i(Object obj, x9.e_2 continuation) {
        return new AddBidObservers(fragment, continuation);
    }

    @Override
    public final Object n(Object obj) {
        // Rethrows a failed resume result before any observer is registered.
        ResultUtils.throwOnFailure(obj);
        AddBidFragment addBidFragment = fragment;
        HomeViewModel homeViewModel = addBidFragment.homeViewModel;
        String str = "homeViewModel";
        // homeViewModel must be assigned before this runs. Otherwise throwUninitialized throws and
        // no observer is attached.
        if (homeViewModel != null) {
            d1_2 s10 = addBidFragment.s();
            MarketGameSettingsResponseHandler MarketGameSettingsResponseHandler = new MarketGameSettingsResponseHandler(addBidFragment);
            ObserverAdapter observerAdapter = new ObserverAdapter(10, MarketGameSettingsResponseHandler);
            // The observers are tied to s(), so they stop receiving values when that lifecycle
            // ends.
            homeViewModel.walletResult.d(s10, observerAdapter);
            // The field is read again before each registration, and each read is checked for null
            // on its own.
            HomeViewModel homeViewModel2 = fragment.homeViewModel;
            if (homeViewModel2 == null) {
                KotlinHelpers.throwUninitialized(str);
                throw null;
            } else {
                d1_2 s11 = fragment.s();
                BidPlaceResponseHandler BidPlaceResponseHandler = new BidPlaceResponseHandler(addBidFragment);
                ObserverAdapter observerAdapter2 = new ObserverAdapter(10, BidPlaceResponseHandler);
                homeViewModel2.profileResult.d(s11, observerAdapter2);
                HomeViewModel homeViewModel3 = fragment.homeViewModel;
                if (homeViewModel3 == null) {
                    KotlinHelpers.throwUninitialized(str);
                    throw null;
                } else {
                    d1_2 s12 = fragment.s();
                    AddBidWalletCallback AddBidWalletCallback = new AddBidWalletCallback(fragment);
                    ObserverAdapter observerAdapter3 = new ObserverAdapter(10, AddBidWalletCallback);
                    homeViewModel3.bannerResult.d(s12, observerAdapter3);
                    return t9.o_2.a;
                }
            }
        } else {
            KotlinHelpers.throwUninitialized(str);
            throw null;
        }
    }
}
