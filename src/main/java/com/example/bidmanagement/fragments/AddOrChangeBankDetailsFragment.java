/*
 * Shows the bank-details screen. onCreateView inflates the generated binding and finds the
 * NavController through the container. onViewCreated then takes the activity-scoped
 * AddBankDetailsViewModel, hides the host activity's chrome, registers a back callback, wires the
 * button to ActionClickListener and starts AddBankDetailsObserver. hideMainUi runs again in
 * onDestroy, so this fragment never makes the chrome visible again.
 */
package com.example.bidmanagement.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.fragment.app.Fragment;

import com.dp777.live.R;
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel;

import com.dp777.live.databinding.AddOrChangeBankDetailsBinding;

import crashreport.ToastUtils;

import app.bid.callbacks.AddBankDetailsObserver;

import app.auth.callbacks.ActionClickListener;

import app.util2.AppUtils;

import app.intrinsics.KotlinHelpers;
import app.intrinsics.FragmentUiUtils;

import coroutines.ContextUtils;

public final class AddOrChangeBankDetailsFragment extends Fragment {
    /**
     * Static, so a single value is shared by all instances.
     */
    public static boolean isDetailsChanged;

    public AddBankDetailsViewModel viewModel;

    public AddOrChangeBankDetailsBinding binding;

    /**
     * Found in onCreateView, before the view exists, so it is available to every later callback.
     */
    public NavController navController;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(inflater, "inflater");
        this.binding = AddOrChangeBankDetailsBinding.inflate(inflater, container, false);
        // container must be non-null; a fragment added without a parent view fails here, before
        // findNavController runs.
        KotlinHelpers.assertNotNull(container);
        this.navController = ToastUtils.findNavController(container);
        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding = this.binding;
        if (addOrChangeBankDetailsBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        // The root returned is the binding's ConstraintLayout, which becomes this fragment's view.
        ConstraintLayout constraintLayout = addOrChangeBankDetailsBinding.getRoot();
        KotlinHelpers.assertNotNullLabeled(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logButtonClick("AddOrChangeBankDetailsF", "onDestroy");
        // Unlike AddFundFragment, no flag is checked here, so the main UI is hidden again rather
        // than restored.
        hideMainUi();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(view, "view");
        AppUtils.logButtonClick("AddOrChangeBankDetailsF", "");
        // Scoped to the activity, so the view model is shared with the activity's other fragments.
        this.viewModel = (AddBankDetailsViewModel) new ViewModelProvider(requireActivity()).get(AddBankDetailsViewModel.class);
        hideMainUi();
        OnBackPressedCallback backPressedCallback = new AddOrChangeBankBackCallback(this);
        // Tied to the view lifecycle owner, so the callback is removed along with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding = this.binding;
        if (addOrChangeBankDetailsBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatButton) addOrChangeBankDetailsBinding.button).setOnClickListener(new ActionClickListener(7, this));
        ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new AddBankDetailsObserver(this, null), 3);
    }

    /**
     * Sets the coordinator layout, wallet toolbar and filter icon to GONE (8), skipping any view
     * the activity lacks and doing nothing when detached; the effect is the same as
     * AddFundFragment.setLoadingState(true).
     */
    public final void hideMainUi() {
        AppCompatImageView appCompatImageView;
        Activity activity = getActivity();
        CoordinatorLayout coordinatorLayout = activity != null ? (CoordinatorLayout) activity.findViewById(R.id.coordinateLayout) : null;
        if (coordinatorLayout != null) {
            coordinatorLayout.setVisibility(8);
        }
        Activity toolbarActivity = getActivity();
        LinearLayoutCompat linearLayoutCompat = toolbarActivity != null ? (LinearLayoutCompat) toolbarActivity.findViewById(R.id.llToolbarWallet) : null;
        if (linearLayoutCompat != null) {
            linearLayoutCompat.setVisibility(8);
        }
        Activity filterActivity = getActivity();
        if (filterActivity != null && (appCompatImageView = (AppCompatImageView) filterActivity.findViewById(R.id.img_filter)) != null) {
            appCompatImageView.setVisibility(8);
        }
    }
}
