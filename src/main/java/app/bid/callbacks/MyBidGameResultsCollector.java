/*
 * Coroutine body that subscribes a MyBidGameResultsResponseHandler to
 * MyBidGameResultsViewModel.gameResults, bound to the fragment's view lifecycle. invoke builds a
 * fresh copy through create and runs it once; invokeSuspend never suspends.
 */
package app.bid.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.bidmanagement.fragments.MyBidGameResultsFragment;
import com.example.bidmanagement.viewmodel.MyBidGameResultsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.intrinsics.KotlinHelpers;
import kotlin.Unit;
import app.lifecycle.ObserverWrapper;
import app.util.ResultUtils;

public final class MyBidGameResultsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyBidGameResultsFragment fragment;

    public MyBidGameResultsCollector(MyBidGameResultsFragment myBidGameResultsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = myBidGameResultsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws, though create then
        // ignores it.
        MyBidGameResultsCollector myBidGameResultsCollector = (MyBidGameResultsCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        myBidGameResultsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MyBidGameResultsCollector(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is handled by ensureSuccess before any observer is added.
        ResultUtils.ensureSuccess(obj);
        MyBidGameResultsFragment resultsFragment = this.fragment;
        MyBidGameResultsViewModel myBidGameResultsViewModel = resultsFragment.viewModel;
        if (myBidGameResultsViewModel != null) {
            MutableLiveData resultsData = myBidGameResultsViewModel.gameResults;
            // getViewLifecycleOwner throws when the fragment has no view, so this must run after
            // view creation.
            LifecycleOwner lifecycleOwner = resultsFragment.getViewLifecycleOwner();
            MyBidGameResultsResponseHandler handler = new MyBidGameResultsResponseHandler(resultsFragment);
            // Each run adds another observer, so repeated runs for one view repeat every update.
            resultsData.observe(lifecycleOwner, new ObserverWrapper(20, handler));
            return Unit.INSTANCE;
        }
        // Throws when the fragment's viewModel was never assigned.
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
