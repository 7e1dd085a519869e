package app.bid.callbacks;

import com.example.bidmanagement.fragments.WithdrawFundFragment;
import com.example.bidmanagement.viewmodel.WithdrawFundViewModel;

import observers.ObserverAdapter;

public final class WithdrawFundCollector extends z9.i_2 implements ea.e_2 {
    public final WithdrawFundFragment fragment;

    public WithdrawFundCollector(WithdrawFundFragment fragment, x9.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // Builds a fresh instance for this scope and runs its body once with the unit value.
        WithdrawFundCollector collector = (WithdrawFundCollector) i((na.y_2) scope, (x9.e_2) continuation);
        t9.o_2 unit = t9.o_2.a;
        collector.n(unit);
        return unit;
    }

    @Override
    public final x9.e_2 i(Object value, x9.e_2 continuation) {
        return new WithdrawFundCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to both of the view model's results.
    @Override
    public final Object n(Object result) {
        // Each run registers another observer on both resultData and statusData, so it should run
        // once per owner.
        p5.a_2.Y(result);
        WithdrawFundFragment fragment = this.fragment;
        WithdrawFundViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            z7.s0_2.K("viewModel");
            throw null;
        }
        androidx.fragment.app.d1_2 owner = fragment.s();
        WithdrawResultObserver resultObserver = new WithdrawResultObserver(fragment);
        ObserverAdapter resultAdapter = new ObserverAdapter(24, resultObserver);
        viewModel.resultData.d(owner, resultAdapter);
        // The view model is looked up again for the second registration, and it must still be
        // non-null or this throws.
        WithdrawFundViewModel viewModel2 = fragment.viewModel;
        if (viewModel2 == null) {
            z7.s0_2.K("viewModel");
            throw null;
        }
        androidx.lifecycle.d0_2 statusData = viewModel2.statusData;
        androidx.fragment.app.d1_2 owner2 = fragment.s();
        WithdrawStatusObserver statusObserver = new WithdrawStatusObserver(fragment);
        statusData.d(owner2, new ObserverAdapter(24, statusObserver));
        return t9.o_2.a;
    }
}
