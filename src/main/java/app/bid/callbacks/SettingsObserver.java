/*
 * Registers two handlers on the settings fragment's view model when run as a coroutine body: one
 * on settingsResult and one on saveResult. Both are bound to the fragment's view lifecycle. invoke
 * creates a new instance for the same fragment through create and runs invokeSuspend with Unit at
 * once, with no suspension in between. viewModel is read from the fragment before each
 * registration, and a null at either read calls the uninitialized-property helper for "viewModel".
 * If the second read is the null one, the first observer stays registered.
 */
package app.bid.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.lifecycle.ObserverWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.intrinsics.KotlinHelpers;
import app.util.ResultUtils;

import com.example.bidmanagement.fragments.SettingsFragment;
import com.example.bidmanagement.viewmodel.SettingsViewModel;

public final class SettingsObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SettingsObserver observer = (SettingsObserver) create(coroutineScope, (Continuation) continuation);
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
        // Rethrows a failed Result given as the resumed value; the Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        SettingsFragment fragment2 = fragment;
        SettingsViewModel access$getViewModel = fragment2.viewModel;
        if (access$getViewModel != null) {
            access$getViewModel.settingsResult.observe(
                fragment2.getViewLifecycleOwner(),
                new ObserverWrapper(23, new SaveSettingsResponseHandler(fragment2))
            );
            // Rereading the field means the second registration uses the view model current at
            // this point rather than the one captured above.
            SettingsViewModel access$getViewModel2 = fragment2.viewModel;
            if (access$getViewModel2 != null) {
                access$getViewModel2.saveResult.observe(
                    fragment2.getViewLifecycleOwner(),
                    new ObserverWrapper(23, new SettingsLoadHandler(fragment2))
                );
                return Unit.INSTANCE;
            }
            // Reached after the settingsResult observer has already been added.
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }
}
