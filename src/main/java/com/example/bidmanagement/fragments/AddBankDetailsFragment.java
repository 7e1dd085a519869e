/*
 * Screen that lists bank details and offers an add-bank button, inside a host activity whose main
 * content it hides. onCreateView hand-builds the binding from the recycler view and button.
 * onViewCreated takes an activity-scoped view model and starts the load coroutine when a network
 * is available (with a loader), or shows a toast when it is not. It then hides the host's content,
 * wires the button and starts a collector. onDestroy decides from fromAddOrChange and the static
 * AddOrChangeBankDetailsFragment.isDetailsChanged flag whether to restore the host UI, and clears
 * that flag when it was set.
 */
package com.example.bidmanagement.fragments;

import app.coroutines.AddBankDetailsLoadCoroutine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import com.dp777.live.databinding.FragmentAddBankDetailsBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.ActionClickListener;
import app.bid.callbacks.AddBankDetailsCollector;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;

import com.dp777.live.R;
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel;

import crashreport.ToastUtils;

import coroutines.ContextUtils;

public final class AddBankDetailsFragment extends Fragment {
    public static final int INITIAL_STATE = 0;
    /**
     * It comes from the activity's ViewModelProvider, so it is shared with any other fragment of
     * the same activity that asks for this class.
     */
    public AddBankDetailsViewModel viewModel;
    /**
     * Null until onCreateView builds it; onViewCreated throws if it is still missing.
     */
    public FragmentAddBankDetailsBinding binding;
    /**
     * Read only in onDestroy; left false, destroying this fragment always restores the host UI.
     */
    public boolean fromAddOrChange = false;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View inflate = layoutInflater.inflate(R.layout.fragment_add_bank_details, viewGroup, false);
        // The id variable tracks the view being looked up, so the error message names the first
        // one missing: for example, if the recycler view exists but the button does not, id is
        // btnAddBank when the throw runs.
        int id = R.id.bankDetailsRecyclerView;
        RecyclerView recyclerView = (RecyclerView) PhoneNumberNormalizer.findChildViewById(inflate, id);
        if (recyclerView != null) {
            id = R.id.btnAddBank;
            AppCompatTextView appCompatTextView = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(inflate, id);
            if (appCompatTextView != null) {
                // Assumes the layout's root is a LinearLayoutCompat; any other root type throws
                // ClassCastException.
                LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                this.binding = new FragmentAddBankDetailsBinding(root, appCompatTextView, recyclerView);
                KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final String TAG="AddBankDetailsFragment";
        AppUtils.logButtonClick(TAG, "onDestroy");
        // This clears the fragment's own store, not the activity's, so the shared
        // AddBankDetailsViewModel survives.
        getViewModelStore().clear();
        AppUtils.logButtonClick(TAG, "onDestroy");
        // There are three outcomes. If fromAddOrChange is true and no details changed, the host UI
        // stays hidden. If it is true and details changed, the static flag is reset and the UI is
        // shown, so a later destroy does not reuse a stale flag. If it is false, the UI is always
        // shown.
        if (fromAddOrChange) {
            if (!AddOrChangeBankDetailsFragment.isDetailsChanged) {
                setMainUiHidden(true);
            } else {
                AddOrChangeBankDetailsFragment.isDetailsChanged = false;
                setMainUiHidden(false);
            }
        } else {
            setMainUiHidden(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(view, "view");
        final String TAG="AddBankDetailsFragment";
        AppUtils.logButtonClick(TAG, "");

        viewModel = (AddBankDetailsViewModel) new ViewModelProvider(requireActivity()).get(AddBankDetailsViewModel.class);
        // Without a network, no load is started and no loader shown, but the steps below still
        // hide the host UI, wire the button and start the collector.
        if (AppUtils.isNetworkAvailable(requireContext())) {
            AppUtils.toggleLoader(requireContext(), true);
            final AddBankDetailsViewModel addBankDetailsViewModel = viewModel;
            if (addBankDetailsViewModel != null) {
                final FragmentActivity activity = requireActivity();
                addBankDetailsViewModel.launch(new AddBankDetailsLoadCoroutine(addBankDetailsViewModel, activity, null));
            } else {
                KotlinHelpers.throwUninitialized("viewModel");
                throw null;
            }
        } else {
            ToastUtils.showToast(requireContext(), "Internet is not connected. Please check your connection and try again.");
        }
        // Runs whatever the network check found, so the host's main content stays hidden while
        // this screen is up.
        setMainUiHidden(true);
        FragmentAddBankDetailsBinding currentBinding = binding;
        if (currentBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) currentBinding.btnAddBank;
        appCompatTextView.setOnClickListener(new ActionClickListener(6, this));
        // Starts AddBankDetailsCollector for this fragment on the scope FragmentUiUtils supplies.
        ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new AddBankDetailsCollector(this, null), 3);
    }

    // Hides or shows the activity's main content and wallet toolbar; the filter icon is hidden either way.
    public final void setMainUiHidden(boolean hidden) {
        View findViewById;
        AppCompatImageView findViewById2;
        // Each lookup re-reads getActivity() and null-checks the result, so a detached fragment or
        // a missing view makes that step a no-op instead of throwing.
        if (hidden) {
            Activity activityL = getActivity();
            CoordinatorLayout coordinatorLayout = activityL != null ? (CoordinatorLayout) activityL.findViewById(R.id.coordinateLayout) : null;
            if (coordinatorLayout != null) {
                coordinatorLayout.setVisibility(View.GONE);
            }
            Activity activityL2 = getActivity();
            LinearLayoutCompat linearLayoutCompat = activityL2 != null ? (LinearLayoutCompat) activityL2.findViewById(R.id.llToolbarWallet) : null;
            if (linearLayoutCompat != null) {
                linearLayoutCompat.setVisibility(View.GONE);
            }
            Activity activityL3 = getActivity();
            // This early return only skips the filter icon, the last step.
            if (activityL3 == null || (findViewById2 = (AppCompatImageView) activityL3.findViewById(R.id.img_filter)) == null) {
                return;
            }
            // 8 is View.GONE, so the filter icon ends up hidden in both branches.
            findViewById2.setVisibility(8);
            return;
        }
        Activity activityL4 = getActivity();
        CoordinatorLayout coordinatorLayout2 = activityL4 != null ? (CoordinatorLayout) activityL4.findViewById(R.id.coordinateLayout) : null;
        if (coordinatorLayout2 != null) {
            coordinatorLayout2.setVisibility(View.VISIBLE);
        }
        Activity activityL5 = getActivity();
        LinearLayoutCompat linearLayoutCompat2 = activityL5 != null ? (LinearLayoutCompat) activityL5.findViewById(R.id.llToolbarWallet) : null;
        if (linearLayoutCompat2 != null) {
            linearLayoutCompat2.setVisibility(View.VISIBLE);
        }
        Activity activityL6 = getActivity();
        if (activityL6 == null || (findViewById = (AppCompatImageView) activityL6.findViewById(R.id.img_filter)) == null) {
            return;
        }
        findViewById.setVisibility(8);
    }
}
