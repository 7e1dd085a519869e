package app.bid.callbacks;

import androidx.fragment.app.d1_2;

import com.example.bidmanagement.fragments.HomeDetailFragment;
import com.example.bidmanagement.viewmodel.HomeViewModel;

import app.coroutines.ResultUtils;
import app.intrinsics.KotlinHelpers;
import app.lifecycle.ObserverAdapter;

/**
 * Coroutine body that binds the game list observer to the home detail fragment's lifecycle owner.
 */
public final class HomeDetailObservers extends z9.i_2 implements ea.e_2 {
    public final HomeDetailFragment fragment;

    public HomeDetailObservers(HomeDetailFragment homeDetailFragment, x9.e_2 continuation) {
        super(2, continuation);
        fragment = homeDetailFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((HomeDetailObservers) i((na.y_2) obj, (x9.e_2) obj2)).n(t9.o_2.a);
    }

    @Override
    public final x9.e_2 i(Object obj, x9.e_2 continuation) {
        return new HomeDetailObservers(fragment, continuation);
    }

    @Override
    public final Object n(Object obj) {
        // Rethrows a failed resume result before registering.
        ResultUtils.throwOnFailure(obj);
        HomeDetailFragment homeDetailFragment = fragment;
        HomeViewModel homeViewModel = homeDetailFragment.viewModel;
        String str = "homeViewModel";
        // viewModel must already be set. A null value throws and reports the name "homeViewModel".
        if (homeViewModel != null) {
            d1_2 s10 = homeDetailFragment.s();
            ObserverAdapter observerAdapter = new ObserverAdapter(17, new GameTypesCallback(homeDetailFragment));
            // GameTypesCallback receives gameResult values only while s() is active.
            homeViewModel.gameResult.d(s10, observerAdapter);
            return t9.o_2.a;
        }
        KotlinHelpers.throwUninitialized(str);
        throw null;
    }
}
