package app.bid.callbacks;

import app.intrinsics.KotlinHelpers;
import app.kotlin.core.Unit;
import app.kotlin.coroutines.Continuation;
import app.kotlin.coroutines.internal.SuspendLambda;
import app.kotlin.functions.Function2;
import app.kotlin.result.ResultUtils;
import app.kotlinx.coroutines.CoroutineScope;
import app.lifecycle.ObserverAdapter;

import com.example.bidmanagement.fragments.SettingsFragment;
import com.example.bidmanagement.viewmodel.SettingsViewModel;

/**
 * Coroutine body that subscribes the settings fragment to both the settings load result and the
 * save result.
 */
public final class SettingsObserver extends SuspendLambda implements Function2 {
    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SettingsObserver observer = (SettingsObserver) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsObserver(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume throws here, so neither observer is registered.
        ResultUtils.throwOnFailure(obj);
        SettingsFragment fragment2 = fragment;
        SettingsViewModel access$getViewModel = fragment2.viewModel;
        if (access$getViewModel != null) {
            // Load-result observer is added first; if viewModel were cleared in between, the save
            // observer is never added and the uninitialized error is thrown.
            access$getViewModel.settingsResult.d(
                fragment2.s(),
                new ObserverAdapter(23, new SettingsResultHandler(fragment2))
            );
            SettingsViewModel access$getViewModel2 = fragment2.viewModel;
            if (access$getViewModel2 != null) {
                // Save results use a separate handler from the load results, on the same lifecycle
                // owner.
                access$getViewModel2.saveResult.d(
                    fragment2.s(),
                    new ObserverAdapter(23, new SettingsSaveHandler(fragment2))
                );
                return Unit.INSTANCE;
            }
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
