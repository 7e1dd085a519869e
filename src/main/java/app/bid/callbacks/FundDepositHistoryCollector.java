package app.bid.callbacks;

import androidx.fragment.app.d1_2;
import androidx.lifecycle.d0_2;

import com.example.bidmanagement.fragments.FundDepositHistoryFragment;
import com.example.bidmanagement.viewmodel.FundDepositHistoryViewModel;

import app.coroutines.Resumable;
import app.coroutines.internal.SuspendBlock;
import app.coroutines.scope.TaskScope;
import app.functions.TwoArgFunction;
import app.intrinsics.KotlinHelpers;
import app.lang.UnitValue;
import app.observers.LambdaObserver;
import app.util.ResultUtils;

/**
 * Coroutine block that starts observing the deposit history data when the fragment's scope runs
 * it. It takes two arguments: the scope and the continuation.
 */
public final class FundDepositHistoryCollector extends SuspendBlock implements TwoArgFunction {
    public final FundDepositHistoryFragment fragment;

    public FundDepositHistoryCollector(FundDepositHistoryFragment fundDepositHistoryFragment, Resumable continuation) {
        super(2, continuation);
        this.fragment = fundDepositHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it right
        // away. It returns Unit because the body never suspends.
        FundDepositHistoryCollector fundDepositHistoryCollector = (FundDepositHistoryCollector) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        fundDepositHistoryCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new FundDepositHistoryCollector(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the resumed value carries a failure, so no observer is registered after
        // an error.
        ResultUtils.ensureSuccess(obj);
        FundDepositHistoryFragment historyFragment = this.fragment;
        FundDepositHistoryViewModel fundDepositHistoryViewModel = historyFragment.viewModel;
        if (fundDepositHistoryViewModel != null) {
            d0_2 historyData = fundDepositHistoryViewModel.historyData;
            // Observation is tied to the lifecycle owner from s(), so updates stop arriving once
            // that owner is destroyed.
            d1_2 lifecycleOwner = historyFragment.s();
            FundDepositHistoryResponseHandler handler = new FundDepositHistoryResponseHandler(historyFragment);
            historyData.d(lifecycleOwner, new LambdaObserver(15, handler));
            return UnitValue.INSTANCE;
        }
        // Throws if the fragment's viewModel has not been assigned before this block runs.
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
