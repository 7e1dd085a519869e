package app.bid.callbacks;

import com.example.bidmanagement.fragments.MpinFragment;
import com.example.bidmanagement.viewmodel.MpinViewModel;

import observers.ObserverAdapter;

public final class MpinCollector extends z9.i_2 implements ea.e_2 {
    public final MpinFragment fragment;

    public MpinCollector(MpinFragment fragment, x9.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        MpinCollector collector = (MpinCollector) i((na.y_2) scope, (x9.e_2) continuation);
        t9.o_2 unit = t9.o_2.a;
        collector.n(unit);
        return unit;
    }

    @Override
    public final x9.e_2 i(Object value, x9.e_2 continuation) {
        return new MpinCollector(this.fragment, continuation);
    }

    // Subscribes the fragment to the view model's three results.
    @Override
    public final Object n(Object result) {
        // Each run registers another observer on all three results, so it should run once per
        // owner.
        p5.a_2.Y(result);
        MpinFragment fragment = this.fragment;
        MpinViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            z7.s0_2.K("viewModel");
            throw null;
        }
        androidx.lifecycle.d0_2 otpResult = viewModel.otpResult;
        androidx.fragment.app.d1_2 owner = fragment.s();
        // otpResult, verifyResult and mpinResult are observed in this order, all with the same
        // adapter mode 19.
        OtpResultObserver otpObserver = new OtpResultObserver(fragment);
        otpResult.d(owner, new ObserverAdapter(19, otpObserver));
        MpinViewModel viewModel2 = fragment.viewModel;
        if (viewModel2 == null) {
            z7.s0_2.K("viewModel");
            throw null;
        }
        androidx.lifecycle.d0_2 verifyResult = viewModel2.verifyResult;
        androidx.fragment.app.d1_2 owner2 = fragment.s();
        VerifyResultObserver verifyObserver = new VerifyResultObserver(fragment);
        verifyResult.d(owner2, new ObserverAdapter(19, verifyObserver));
        // The view model is read again before each registration and must still be non-null each
        // time.
        MpinViewModel viewModel3 = fragment.viewModel;
        if (viewModel3 == null) {
            z7.s0_2.K("viewModel");
            throw null;
        }
        androidx.lifecycle.d0_2 mpinResult = viewModel3.mpinResult;
        androidx.fragment.app.d1_2 owner3 = fragment.s();
        MpinResultObserver mpinObserver = new MpinResultObserver(fragment);
        mpinResult.d(owner3, new ObserverAdapter(19, mpinObserver));
        return t9.o_2.a;
    }
}
