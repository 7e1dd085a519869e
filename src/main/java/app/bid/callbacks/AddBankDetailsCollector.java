package app.bid.callbacks;

import com.example.bidmanagement.fragments.AddBankDetailsFragment;
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel;

import observers.ObserverAdapter;

public final class AddBankDetailsCollector extends z9.i_2 implements ea.e_2 {
    public final AddBankDetailsFragment fragment;

    public AddBankDetailsCollector(AddBankDetailsFragment fragment, x9.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // Builds a fresh instance for this scope and runs its body once with the unit value.
        AddBankDetailsCollector collector = (AddBankDetailsCollector) i((na.y_2) scope, (x9.e_2) continuation);
        t9.o_2 unit = t9.o_2.a;
        collector.n(unit);
        return unit;
    }

    @Override
    public final x9.e_2 i(Object value, x9.e_2 continuation) {
        return new AddBankDetailsCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to the view model's bank result.
    @Override
    public final Object n(Object result) {
        // Each run registers another observer on bankResult with the fragment's s() owner, so it
        // should run once per owner.
        p5.a_2.Y(result);
        AddBankDetailsFragment fragment = this.fragment;
        AddBankDetailsViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            z7.s0_2.K("viewModel");
            throw null;
        }
        androidx.fragment.app.d1_2 owner = fragment.s();
        AddBankResultObserver observer = new AddBankResultObserver(fragment);
        ObserverAdapter adapter = new ObserverAdapter(9, observer);
        viewModel.bankResult.d(owner, adapter);
        return t9.o_2.a;
    }
}
