package app.bid.callbacks;

import androidx.fragment.app.d1_2;
import androidx.lifecycle.d0_2;

import com.example.bidmanagement.fragments.MyBidGameResultsFragment;
import com.example.bidmanagement.viewmodel.MyBidGameResultsViewModel;

import app.coroutines.Resumable;
import app.coroutines.internal.SuspendBlock;
import app.coroutines.scope.TaskScope;
import app.functions.TwoArgFunction;
import app.intrinsics.KotlinHelpers;
import app.lang.UnitValue;
import app.observers.LambdaObserver;
import app.util.ResultUtils;

/**
 * Coroutine block that starts observing game results for the fragment when its scope runs it. It
 * has the same shape as the deposit history collector.
 */
public final class MyBidGameResultsCollector extends SuspendBlock implements TwoArgFunction {
    public final MyBidGameResultsFragment fragment;

    public MyBidGameResultsCollector(MyBidGameResultsFragment myBidGameResultsFragment, Resumable continuation) {
        super(2, continuation);
        this.fragment = myBidGameResultsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given continuation and runs it right away. The
        // body never suspends, so it always returns Unit.
        MyBidGameResultsCollector myBidGameResultsCollector = (MyBidGameResultsCollector) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        myBidGameResultsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new MyBidGameResultsCollector(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows a failed resume value before anything is observed.
        ResultUtils.ensureSuccess(obj);
        MyBidGameResultsFragment resultsFragment = this.fragment;
        MyBidGameResultsViewModel myBidGameResultsViewModel = resultsFragment.viewModel;
        if (myBidGameResultsViewModel != null) {
            d0_2 resultsData = myBidGameResultsViewModel.resultsData;
            // The observer is bound to the lifecycle owner from s(), which ends delivery when that
            // owner is destroyed.
            d1_2 lifecycleOwner = resultsFragment.s();
            MyBidGameResultsResponseHandler handler = new MyBidGameResultsResponseHandler(resultsFragment);
            resultsData.d(lifecycleOwner, new LambdaObserver(20, handler));
            return UnitValue.INSTANCE;
        }
        // Throws if the fragment's viewModel is still unset when this runs.
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
