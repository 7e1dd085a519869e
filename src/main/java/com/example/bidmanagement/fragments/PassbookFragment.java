/*
 * Shows a paged wallet passbook in a RecyclerView. onCreateView builds the view binding.
 * onViewCreated attaches a PassbookAdapter over three lists, fetches the first page through the
 * activity-scoped PassbookViewModel, and starts a lifecycle-scoped PassbookObserver and two
 * PassbookPageListener instances, each given this fragment. loadHistory always requests the page
 * held in currentPage, so that field must be changed before loadHistory is called to fetch another
 * page. The activity's coordinator layout and wallet toolbar stay hidden while this screen is up,
 * and onDestroy decides whether to show them again.
 */
package com.example.bidmanagement.fragments;

import app.bid.adapter.PassbookAdapter;
import app.bid.callbacks.PassbookObserver;
import app.bid.callbacks.PassbookPageListener;
import app.coroutines.PassbookFetch;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.request.WalletDepositHistoryRequest;
import com.example.bidmanagement.viewmodel.PassbookViewModel;

import crashreport.ToastUtils;

import com.dp777.live.databinding.FragmentPassbookBinding;

import coroutines.ContextUtils;

import java.util.ArrayList;

public final class PassbookFragment extends Fragment {
    // ===== Constants =====
    public static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * Passed to AppUtils.logButtonClick when the view is set up and when the fragment is
     * destroyed.
     */
    public final String logTag = "PassbookFragment";

    // ===== Components =====
    public PassbookAdapter adapter;
    /**
     * Set in onViewCreated from a provider scoped to the activity, so other fragments of that
     * activity that ask for PassbookViewModel get the same instance; loadHistory throws if it runs
     * before this is set.
     */
    public PassbookViewModel viewModel;
    /**
     * Assigned only in onCreateView, and only once all five child views are found; every later use
     * checks it for null first.
     */
    public FragmentPassbookBinding binding;
    /**
     * Starts at 1 and is sent unchanged as the first argument of each WalletDepositHistoryRequest
     * built in loadHistory.
     */
    public int currentPage = 1;
    public int pendingPage;

    /**
     * These three list fields are final, so the instances handed to the PassbookAdapter
     * constructor in onViewCreated stay in place for the fragment's whole life.
     */
    public final ArrayList itemList = new ArrayList<>();
    public final ArrayList groupList = new ArrayList<>();
    public final ArrayList totalList = new ArrayList<>();

    // ===== Fragment Lifecycle =====

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_passbook, container, false);
        // missingId always holds the id of the view being looked up next, so when a lookup fails
        // the exception below can name that view.
        int missingId = R.id.btnForward;
        AppCompatTextView btnForward = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.btnForward);
        if (btnForward != null) {
            missingId = R.id.btnNext;
            AppCompatTextView btnNext = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.btnNext);
            if (btnNext != null) {
                missingId = R.id.btnPrevious;
                AppCompatTextView btnPrevious = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.btnPrevious);
                if (btnPrevious != null) {
                    missingId = R.id.llBottom;
                    LinearLayoutCompat llBottom = (LinearLayoutCompat) PhoneNumberNormalizer.findChildViewById(view, R.id.llBottom);
                    if (llBottom != null) {
                        missingId = R.id.rclPassbook;
                        RecyclerView rclPassbook = (RecyclerView) PhoneNumberNormalizer.findChildViewById(view, R.id.rclPassbook);
                        if (rclPassbook != null) {
                            // The inflated layout's root is cast to RelativeLayout and becomes the
                            // binding's root view.
                            RelativeLayout root = (RelativeLayout) view;
                            this.binding = new FragmentPassbookBinding(root, rclPassbook, llBottom, btnPrevious, btnForward, btnNext);
                            KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if btnForward and btnNext are
        // found but btnPrevious is not, missingId is R.id.btnPrevious and the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Dialog loaderDialog = AppUtils.loaderDialog;
        AppUtils.logButtonClick(this.logTag, "onDestroy");
        // If the flag is set, it is cleared and the toolbar and coordinator stay hidden. Otherwise
        // setChromeVisible(false) makes them visible again.
        if (AddFundFragment.isPaymentInProgress) {
            AddFundFragment.isPaymentInProgress = false;
        } else {
            setChromeVisible(false);
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(view, "view");

        Dialog loaderDialog = AppUtils.loaderDialog;
        AppUtils.logButtonClick(this.logTag, "");

        FragmentActivity activity = this.requireActivity();
        // The provider is scoped to the activity, not the fragment, so the view model and its
        // state outlive this fragment's view.
        viewModel = (PassbookViewModel) new ViewModelProvider(activity).get(PassbookViewModel.class);

        // hide chrome while on this page
        setChromeVisible(true);

        // The binding is non-null only if onCreateView succeeded, and a null here throws through
        // throwUninitialized.
        FragmentPassbookBinding currentBinding = binding;
        if (currentBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }

        RecyclerView list = currentBinding.rclPassbook;
        KotlinHelpers.assertNotNullLabeled(list, "rclPassbook");
        this.requireContext();
        // A LinearLayoutManager with no orientation argument lays the rows out vertically.
        list.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The adapter is stored in the field as well as set on the list.
        list.setAdapter(adapter = new PassbookAdapter(itemList, groupList, totalList));

        // initial load
        loadHistory();

        // observe view model state
        ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new PassbookObserver(this, null), 3);

        currentBinding = binding;
        if (currentBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        // The two pager buttons share one listener class, told apart by the second argument: 0 for
        // btnNext and 1 for btnPrevious.
        currentBinding.btnNext.setOnClickListener(new PassbookPageListener(this, 0));

        currentBinding = binding;
        if (currentBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        currentBinding.btnPrevious.setOnClickListener(new PassbookPageListener(this, 1));
    }

    // ===== Data =====

    public void loadHistory() {
        Dialog loaderDialog = AppUtils.loaderDialog;
        // With no network, no request is sent and only a toast is shown; currentPage keeps its
        // value, so a later call asks for the same page.
        if (AppUtils.isNetworkAvailable(this.requireContext())) {
            PassbookViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                FragmentActivity activity = this.requireActivity();
                // The fetch runs through the view model's launch, with a request for page
                // currentPage and the fixed second value 10, and gets the hosting activity.
                viewModel.launch(new PassbookFetch(viewModel, new WalletDepositHistoryRequest(currentPage, 10), activity, null));
            } else {
                KotlinHelpers.throwUninitialized("viewModel");
                throw null;
            }
        } else {
            ToastUtils.showToast(this.requireContext(), "Internet is not connected. Please check your connection and try again.");
        }

    }

    // ===== UI helpers (hide/show toolbar + container) =====

    public void setChromeVisible(boolean hidden) {
        // Passing true sets the activity's coordinator layout and wallet toolbar to GONE (8), and
        // false sets them to VISIBLE (0). getActivity can be null once the fragment is detached,
        // so each lookup is null-checked.
        CoordinatorLayout coordinateLayout;
        LinearLayoutCompat llToolbarWallet;
        if (hidden) {
            Activity activity = this.getActivity();
            if (activity != null) {
                coordinateLayout = (CoordinatorLayout) activity.findViewById(R.id.coordinateLayout);
            } else {
                coordinateLayout = null;
            }

            // A missing coordinator layout is skipped, but the toolbar is still handled.
            if (coordinateLayout != null) {
                coordinateLayout.setVisibility(8);
            }

            activity = this.getActivity();
            if (activity != null) {
                llToolbarWallet = (LinearLayoutCompat) activity.findViewById(R.id.llToolbarWallet);
            } else {
                llToolbarWallet = null;
            }

            // A missing toolbar ends the call early, after the coordinator layout has already been
            // changed.
            if (llToolbarWallet == null) {
                return;
            }

            int visibility = 8;
            llToolbarWallet.setVisibility(visibility);
        } else {
            Activity activity = this.getActivity();
            if (activity != null) {
                coordinateLayout = (CoordinatorLayout) activity.findViewById(R.id.coordinateLayout);
            } else {
                coordinateLayout = null;
            }

            if (coordinateLayout != null) {
                coordinateLayout.setVisibility(0);
            }

            activity = this.getActivity();
            if (activity != null) {
                llToolbarWallet = (LinearLayoutCompat) activity.findViewById(R.id.llToolbarWallet);
            } else {
                llToolbarWallet = null;
            }

            if (llToolbarWallet == null) {
                return;
            }

            int visibility = 0;
            llToolbarWallet.setVisibility(visibility);
        }

    }

}
