/*
 * Shows a paged list of wallet withdrawal history. onCreateView inflates the layout and builds the
 * binding. onViewCreated gets an activity-scoped FundWithdrawHistoryViewModel, hides the host
 * activity's toolbar views, launches a request built from currentPage, starts
 * FundWithdrawObservers in the fragment's lifecycle scope, and sets up the RecyclerView adapter
 * over items and the previous and next buttons. fetchHistory repeats the request for whatever
 * currentPage holds when it is called. onDestroy brings the host views back through
 * setToolbarVisible(false).
 */
package com.example.bidmanagement.fragments;

import app.coroutines.FundWithdrawHistoryContinuation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bid.adapter.FundWithdrawHistoryAdapter;
import app.bid.callbacks.FundWithdrawObservers;
import app.bid.callbacks.PageNavigationListener;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;

import com.example.bidmanagement.api.request.WalletWithdrawHistoryRequest;
import com.example.bidmanagement.viewmodel.FundWithdrawHistoryViewModel;

import crashreport.ToastUtils;

import com.dp777.live.databinding.FragmentFundWithdrawHistoryBinding;

import coroutines.ContextUtils;

import java.util.ArrayList;

public final class FundWithdrawHistoryFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentFundWithdrawHistoryBinding binding;
    public FundWithdrawHistoryAdapter adapter;
    /**
     * Row list handed to FundWithdrawHistoryAdapter in onViewCreated; it is created once with the
     * fragment and nothing in this class clears it.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Page sent with each request, starting at 1; nothing in this class changes it, so code that
     * wants another page has to update it before calling fetchHistory.
     */
    public int currentPage = 1;
    /**
     * Never assigned in this class, so it stays 0 unless other code sets it.
     */
    public int totalPages;
    /**
     * Null until onViewCreated runs; fetchHistory needs that call to have happened, otherwise the
     * uninitialized check fails.
     */
    public FundWithdrawHistoryViewModel vm;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(inflater, "inflater");
        View inflate = inflater.inflate(com.dp777.live.R.layout.fragment_fund_withdraw_history, container, false);
        // i always holds the ID being looked up, so a failed lookup is named in the exception
        // below; e.g. if btnNext and btnPages exist but btnPrevious does not, the message carries
        // btnPrevious's resource name.
        int i = com.dp777.live.R.id.btnNext;
        AppCompatTextView btnNext = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.btnNext);
        if (btnNext != null) {
            i = com.dp777.live.R.id.btnPages;
            AppCompatTextView pages = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.btnPages);
            if (pages != null) {
                i = com.dp777.live.R.id.btnPrevious;
                AppCompatTextView btnPrevious = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.btnPrevious);
                if (btnPrevious != null) {
                    i = com.dp777.live.R.id.llBottom;
                    // llBottom is only checked for presence here; the binding fetches it again
                    // through findViewById.
                    if (((LinearLayoutCompat) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.llBottom)) != null) {
                        i = com.dp777.live.R.id.rclFundWithdrawHistory;
                        RecyclerView rclFundWithdrawHistory = (RecyclerView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.rclFundWithdrawHistory);
                        if (rclFundWithdrawHistory != null) {
                            // The cast assumes the layout root is a RelativeLayout; any other root
                            // type throws ClassCastException.
                            RelativeLayout root = (RelativeLayout) inflate;
                            this.binding = new FragmentFundWithdrawHistoryBinding(root, rclFundWithdrawHistory, inflate.findViewById(com.dp777.live.R.id.llBottom), btnPrevious, pages, btnNext);
                            KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the stored ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.logButtonClick("FundWithdrawHistoryFrag", "");
        // Scoped to the activity, so every fragment of that activity asking for this class gets
        // the same instance, and it outlives this fragment's view.
        this.vm = (FundWithdrawHistoryViewModel) new ViewModelProvider(requireActivity()).get(FundWithdrawHistoryViewModel.class);
        // Passing true hides the host's coordinate layout and wallet toolbar while this screen is
        // shown.
        setToolbarVisible(true);
        // With no network, no request is sent and the loader is not shown, but the list and button
        // setup below still runs.
        if (AppUtils.isNetworkAvailable(requireContext())) {
            AppUtils.toggleLoader(requireContext(), true);
            FundWithdrawHistoryViewModel fundWithdrawHistoryViewModel = this.vm;
            if (fundWithdrawHistoryViewModel == null) {
                KotlinHelpers.throwUninitialized("viewModel");
                // throw null ends this path with a NullPointerException if the helper returns, and
                // lets the compiler treat the variable as non-null afterwards.
                throw null;
            }
            // The request is built from currentPage (1 on first show) and the constant 10; the
            // continuation also gets the view model and the activity.
            fundWithdrawHistoryViewModel.launch(new FundWithdrawHistoryContinuation(fundWithdrawHistoryViewModel, new WalletWithdrawHistoryRequest(this.currentPage, 10), requireActivity(), null));
        } else {
            ToastUtils.showToast(requireContext(), "Internet is not connected. Please check your connection and try again.");
        }
        // FundWithdrawObservers runs in the scope from FragmentUiUtils.lifecycleScope, which is
        // started after the first request has been launched.
        ContextUtils.launch(FragmentUiUtils.lifecycleScope(this), null, 0, new FundWithdrawObservers(this, null), 3);
        FragmentFundWithdrawHistoryBinding fundBinding = this.binding;
        if (fundBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        RecyclerView rclFundWithdrawHistory = fundBinding.rclFundWithdrawHistory;
        KotlinHelpers.assertNotNullLabeled(rclFundWithdrawHistory, "rclFundWithdrawHistory");
        // requireContext() throws IllegalStateException if the fragment is not attached; the
        // returned value here is unused.
        requireContext();
        rclFundWithdrawHistory.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The field keeps the adapter so other code can reach it after setup.
        FundWithdrawHistoryAdapter fundWithdrawHistoryAdapter = new FundWithdrawHistoryAdapter(this.items);
        this.adapter = fundWithdrawHistoryAdapter;
        rclFundWithdrawHistory.setAdapter(fundWithdrawHistoryAdapter);
        FragmentFundWithdrawHistoryBinding fundBinding2 = this.binding;
        if (fundBinding2 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        // Both page buttons get a PageNavigationListener on this fragment, told apart only by the
        // second argument: 0 here, 1 for btnPrevious.
        fundBinding2.btnNext.setOnClickListener(new PageNavigationListener(this, 0));
        FragmentFundWithdrawHistoryBinding fundBinding3 = this.binding;
        if (fundBinding3 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        fundBinding3.btnPrevious.setOnClickListener(new PageNavigationListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy runs when the fragment itself is destroyed, not just its view, and this call
        // shows the host views hidden in onViewCreated again.
        AppUtils.logButtonClick("FundWithdrawHistoryFrag", "onDestroy");
        setToolbarVisible(false);
    }

    /**
     * Same request path as onViewCreated but reads currentPage at call time, so a caller that
     * changes currentPage first gets that page; with no network it only shows a toast.
     */
    public final void fetchHistory() {
        Dialog dialog = AppUtils.loaderDialog;
        if (AppUtils.isNetworkAvailable(requireContext())) {
            AppUtils.toggleLoader(requireContext(), true);
            FundWithdrawHistoryViewModel fundWithdrawHistoryViewModel = this.vm;
            if (fundWithdrawHistoryViewModel == null) {
                KotlinHelpers.throwUninitialized("viewModel");
                throw null;
            }
            fundWithdrawHistoryViewModel.launch(new FundWithdrawHistoryContinuation(fundWithdrawHistoryViewModel, new WalletWithdrawHistoryRequest(this.currentPage, 10), requireActivity(), null));
            return;
        }
        ToastUtils.showToast(requireContext(), "Internet is not connected. Please check your connection and try again.");
    }

    /**
     * Each lookup goes through getActivity() and findViewById, so a detached fragment or a host
     * without these IDs is skipped without error; true sets coordinateLayout and llToolbarWallet
     * to GONE (8), false sets them VISIBLE (0).
     */
    public final void setToolbarVisible(boolean visible) {
        AppCompatImageView appCompatImageView = null;
        View coordinateView;
        View toolbarView;
        View filterView;
        if (visible) {
            Activity activity = getActivity();
            CoordinatorLayout coordinateLayout = (activity == null || (coordinateView = activity.findViewById(com.dp777.live.R.id.coordinateLayout)) == null) ? null : (CoordinatorLayout) coordinateView;
            if (coordinateLayout != null) {
                coordinateLayout.setVisibility(8);
            }
            Activity activity2 = getActivity();
            LinearLayoutCompat llToolbarWallet = (activity2 == null || (toolbarView = activity2.findViewById(com.dp777.live.R.id.llToolbarWallet)) == null) ? null : (LinearLayoutCompat) toolbarView;
            if (llToolbarWallet != null) {
                llToolbarWallet.setVisibility(8);
            }
            Activity activity3 = getActivity();
            if (activity3 != null && (filterView = activity3.findViewById(com.dp777.live.R.id.img_filter)) != null) {
                appCompatImageView = (AppCompatImageView) filterView;
            }
            if (appCompatImageView == null) {
                return;
            }
        } else {
            Activity activity4 = getActivity();
            CoordinatorLayout coordinateLayout2 = (activity4 == null || (coordinateView = activity4.findViewById(com.dp777.live.R.id.coordinateLayout)) == null) ? null : (CoordinatorLayout) coordinateView;
            if (coordinateLayout2 != null) {
                coordinateLayout2.setVisibility(0);
            }
            Activity activity5 = getActivity();
            LinearLayoutCompat llToolbarWallet2 = (activity5 == null || (toolbarView = activity5.findViewById(com.dp777.live.R.id.llToolbarWallet)) == null) ? null : (LinearLayoutCompat) toolbarView;
            if (llToolbarWallet2 != null) {
                llToolbarWallet2.setVisibility(0);
            }
            Activity activity6 = getActivity();
            if (activity6 != null && (filterView = activity6.findViewById(com.dp777.live.R.id.img_filter)) != null) {
                appCompatImageView = (AppCompatImageView) filterView;
            }
            if (appCompatImageView == null) {
                return;
            }
        }
        // Reached from either branch whenever img_filter was found, and it is set GONE (8) for
        // both values of visible.
        appCompatImageView.setVisibility(8);
    }
}
