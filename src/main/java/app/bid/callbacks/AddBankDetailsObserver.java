package app.bid.callbacks;

import app.intrinsics.KotlinHelpers;
import app.kotlin.core.Unit;
import app.kotlin.coroutines.Continuation;
import app.kotlin.coroutines.internal.SuspendLambda;
import app.kotlin.functions.Function2;
import app.kotlin.result.ResultUtils;
import app.kotlinx.coroutines.CoroutineScope;
import app.lifecycle.ObserverAdapter;

import com.example.bidmanagement.fragments.AddOrChangeBankDetailsFragment;
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel;

/**
 * Coroutine body that subscribes the bank details fragment to the add result of its view model.
 */
public final class AddBankDetailsObserver extends SuspendLambda implements Function2 {
    public final AddOrChangeBankDetailsFragment fragment;

    public AddBankDetailsObserver(AddOrChangeBankDetailsFragment addOrChangeBankDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addOrChangeBankDetailsFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AddBankDetailsObserver observer = (AddBankDetailsObserver) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddBankDetailsObserver(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before subscribing.
        ResultUtils.throwOnFailure(obj);
        AddOrChangeBankDetailsFragment fragment2 = fragment;
        AddBankDetailsViewModel access$getViewModel = fragment2.viewModel;
        if (access$getViewModel != null) {
            // Results are delivered only while the owner from s() is active; adapter kind 12 wraps
            // the bank details handler.
            access$getViewModel.addResult.d(fragment2.s(), new ObserverAdapter(12, new BankDetailsResultHandler(fragment2)));
            return Unit.INSTANCE;
        }
        // Reached only when viewModel was never set; throws instead of returning.
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
