package app.bid.callbacks;

import com.example.bidmanagement.fragments.BankChangesHistoryFragment;
import com.example.bidmanagement.viewmodel.BankChangeHistoryViewModel;

import observers.ObserverAdapter;

public final class BankChangesHistoryCollector extends z9.i_2 implements ea.e_2 {
    public final BankChangesHistoryFragment fragment;

    public BankChangesHistoryCollector(BankChangesHistoryFragment fragment, x9.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // Builds a fresh instance for this scope and runs its body once with the unit value.
        BankChangesHistoryCollector collector = (BankChangesHistoryCollector) i((na.y_2) scope, (x9.e_2) continuation);
        t9.o_2 unit = t9.o_2.a;
        collector.n(unit);
        return unit;
    }

    @Override
    public final x9.e_2 i(Object value, x9.e_2 continuation) {
        return new BankChangesHistoryCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to the view model's history results.
    @Override
    public final Object n(Object result) {
        // Each run of n registers a new observer on historyResult with the fragment's s() owner,
        // so running it twice gives two deliveries per update.
        p5.a_2.Y(result);
        BankChangesHistoryFragment fragment = this.fragment;
        BankChangeHistoryViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            z7.s0_2.K("viewModel");
            throw null;
        }
        androidx.lifecycle.d0_2 historyResult = viewModel.historyResult;
        androidx.fragment.app.d1_2 owner = fragment.s();
        BankHistoryObserver observer = new BankHistoryObserver(fragment);
        historyResult.d(owner, new ObserverAdapter(13, observer));
        return t9.o_2.a;
    }
}
