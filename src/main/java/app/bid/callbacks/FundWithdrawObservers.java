package app.bid.callbacks;

import androidx.fragment.app.d1_2;

import com.example.bidmanagement.fragments.FundWithdrawHistoryFragment;
import com.example.bidmanagement.viewmodel.FundWithdrawHistoryViewModel;

import app.coroutines.ResultUtils;
import app.intrinsics.KotlinHelpers;
import app.lifecycle.ObserverAdapter;

/**
 * Coroutine body that binds the withdraw-history observer to the fragment's lifecycle owner.
 */
public final class FundWithdrawObservers extends z9.i_2 implements ea.e_2 {
    public final FundWithdrawHistoryFragment fragment;

    public FundWithdrawObservers(FundWithdrawHistoryFragment fundWithdrawHistoryFragment, x9.e_2 continuation) {
        super(2, continuation);
        fragment = fundWithdrawHistoryFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((FundWithdrawObservers) i((na.y_2) obj, (x9.e_2) obj2)).n(t9.o_2.a);
    }

    @Override
    public final x9.e_2 i(Object obj, x9.e_2 continuation) {
        return new FundWithdrawObservers(fragment, continuation);
    }

    @Override
    public final Object n(Object obj) {
        // Rethrows a failed resume result before anything is registered.
        ResultUtils.throwOnFailure(obj);
        FundWithdrawHistoryFragment fundWithdrawHistoryFragment = fragment;
        FundWithdrawHistoryViewModel fundWithdrawHistoryViewModel = fundWithdrawHistoryFragment.viewModel;
        // viewModel must be set before this runs, or throwUninitialized throws.
        if (fundWithdrawHistoryViewModel != null) {
            androidx.lifecycle.d0_2 d0_2 = fundWithdrawHistoryViewModel.withdrawHistory;
            d1_2 s10 = fundWithdrawHistoryFragment.s();
            WithdrawHistoryCallback withdrawHistoryCallback = new WithdrawHistoryCallback(fundWithdrawHistoryFragment);
            ObserverAdapter historyObserver = new ObserverAdapter(16, withdrawHistoryCallback);
            // Withdraw history updates reach WithdrawHistoryCallback only while s() is active.
            d0_2.d(s10, historyObserver);
            return t9.o_2.a;
        }
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
