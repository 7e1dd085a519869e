package app.bid.callbacks;

import com.example.bidmanagement.fragments.ChangeBankDetailsFragment;
import com.example.bidmanagement.viewmodel.ChangeBankDetailsViewModel;

import observers.ObserverAdapter;

public final class ChangeBankDetailsCollector extends z9.i_2 implements ea.e_2 {
    public final ChangeBankDetailsFragment fragment;

    public ChangeBankDetailsCollector(ChangeBankDetailsFragment fragment, x9.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // Builds a fresh instance for this scope and runs its body once with the unit value.
        ChangeBankDetailsCollector collector = (ChangeBankDetailsCollector) i((na.y_2) scope, (x9.e_2) continuation);
        t9.o_2 unit = t9.o_2.a;
        collector.n(unit);
        return unit;
    }

    @Override
    public final x9.e_2 i(Object value, x9.e_2 continuation) {
        return new ChangeBankDetailsCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to the view model's update result.
    @Override
    public final Object n(Object result) {
        // Each run registers another observer on updateResult with the fragment's s() owner, so it
        // should run once per owner.
        p5.a_2.Y(result);
        ChangeBankDetailsFragment fragment = this.fragment;
        ChangeBankDetailsViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            z7.s0_2.K("viewModel");
            throw null;
        }
        androidx.fragment.app.d1_2 owner = fragment.s();
        ChangeBankResultObserver observer = new ChangeBankResultObserver(fragment);
        ObserverAdapter adapter = new ObserverAdapter(14, observer);
        viewModel.updateResult.d(owner, adapter);
        return t9.o_2.a;
    }
}
