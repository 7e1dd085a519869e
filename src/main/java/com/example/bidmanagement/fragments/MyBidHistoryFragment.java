/*
 * Lists the user's bid history page by page and adds a filter button. onViewCreated gets the
 * activity-scoped view model and runs setScreenState(true), which shows the host activity's filter
 * image and stores it in imgFilter. It then builds the list adapter and, when a network is
 * available, requests the market list and a bid page built from the filter fields and currentPage.
 * Clicks on the filter image and on the next and previous buttons go to MyBidHistoryClickListener
 * instances holding this fragment, and MyBidHistoryObservers is launched last. onDestroyView
 * reverses setScreenState.
 */
package com.example.bidmanagement.fragments;

import app.bid.adapter.BidHistoryAdapter;
import app.bid.callbacks.MyBidHistoryClickListener;
import app.bid.callbacks.MyBidHistoryObservers;
import app.coroutines.MarketListFetch;
import crashreport.ToastUtils;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import listeners.BidHistoryListener;
import coroutines.ContextUtils;
import app.util2.AppUtils;
import viewbinding.BidFragmentBinding;

import android.app.Activity;
import android.app.AlertDialog;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.request.BidListRequest;
import com.example.bidmanagement.api.request.MarketListRequest;
import com.example.bidmanagement.api.response.MarketGameTypesListResponse;
import com.example.bidmanagement.api.response.MarketListResponse;
import com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel;

import java.util.ArrayList;

/**
 * Implements BidHistoryListener. Both of its callbacks are empty here.
 */
public final class MyBidHistoryFragment extends Fragment implements BidHistoryListener
{
    public BidFragmentBinding binding;
    public final ArrayList bids;
    public MyBidsHistoryViewModel viewModel;
    public BidHistoryAdapter adapter;
    public final ArrayList bidItems;
    public final ArrayList bidKeys;
    /**
     * Set only by setScreenState. onViewCreated reads it, so setScreenState must run first or
     * throwUninitialized is reached.
     */
    public AppCompatImageView imgFilter;
    public AlertDialog filterDialog;
    /**
     * currentPage starts at 1 in the constructor. totalPages keeps Java's default of 0 unless
     * other code sets it.
     */
    public int currentPage;
    public int totalPages;
    public String resultFilter;
    public String sessionFilter;
    /**
     * Static, so one value is shared by every instance and kept when the fragment is recreated.
     * The static block starts it as an empty string.
     */
    public static String selectedMarketIds;
    public static final String TAG = "MyBidHistoryFragment";
    
    public MyBidHistoryFragment() {
        this.bids = new ArrayList();
        this.bidItems = new ArrayList();
        this.bidKeys = new ArrayList();
        this.resultFilter = "";
        this.sessionFilter = "";
        this.currentPage = 1;
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(R.layout.fragment_my_bids_history, viewGroup, false);
        // Same lookup pattern as the other fragments: id is reassigned before each lookup so that
        // the exception below names the first missing view. llBottom must exist but is not kept in
        // the binding.
        int id = R.id.btnForward;
        final View viewByIdDeep = PhoneNumberNormalizer.findViewByIdDeep(inflate, id);
        if (viewByIdDeep != null) {
            final AppCompatTextView appCompatTextView = (AppCompatTextView)viewByIdDeep;
            id = R.id.btnNext;
            final AppCompatTextView appCompatTextView2 = (AppCompatTextView)PhoneNumberNormalizer.findViewByIdDeep(inflate, id);
            if (appCompatTextView2 != null) {
                id = R.id.btnPrevious;
                final AppCompatTextView appCompatTextView3 = (AppCompatTextView)PhoneNumberNormalizer.findViewByIdDeep(inflate, id);
                if (appCompatTextView3 != null) {
                    id = R.id.llBottom;
                    if ((LinearLayoutCompat)PhoneNumberNormalizer.findViewByIdDeep(inflate, id) != null) {
                        id = R.id.rclMyBidHistory;
                        final RecyclerView recyclerView = (RecyclerView)PhoneNumberNormalizer.findViewByIdDeep(inflate, id);
                        if (recyclerView != null) {
                            final RelativeLayout root = (RelativeLayout)inflate;
                            // Built only once the four stored views and llBottom have all been
                            // found.
                            this.binding = new BidFragmentBinding(root, appCompatTextView, appCompatTextView2, appCompatTextView3, recyclerView, 3);
                            KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id holds the ID of the view that was missing.
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onDestroyView() {
        // Restoring in onDestroyView puts the activity's views back as soon as this fragment's
        // view is torn down, even if the fragment itself stays on the back stack.
        super.onDestroyView();
        this.setScreenState(false);
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logButtonClick("MyBidHistoryFragment", "onDestroy");
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(view, "view");
        AppUtils.logButtonClick("MyBidHistoryFragment", "");
        final FragmentActivity activity = this.requireActivity();
        // Owned by the activity, so the same view model is returned on every visit within that
        // activity.
        this.viewModel = (MyBidsHistoryViewModel)new ViewModelProvider(activity).get(MyBidsHistoryViewModel.class);
        // Must come before the imgFilter listener below, because this call is what assigns
        // imgFilter.
        this.setScreenState(true);
        final BidFragmentBinding binding = this.binding;
        if (binding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        final RecyclerView recyclerView = binding.recyclerView;
        KotlinHelpers.assertNotNullLabeled(recyclerView, "rclMyBidHistory");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        final ArrayList bidItems = this.bids;
        final ArrayList bidKeys = this.bidKeys;
        // The adapter is built on bids and bidKeys, which are final, so it keeps the same list
        // objects for this fragment's whole life.
        recyclerView.setAdapter(this.adapter = new BidHistoryAdapter(bidItems, bidKeys));
        // Both requests depend on a network. When offline, only a toast is shown, but the
        // listeners and observers below are still attached.
        final boolean networkAvailable = AppUtils.isNetworkAvailable(this.requireContext());
        final String s = "viewModel";
        if (networkAvailable) {
            final MyBidsHistoryViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                KotlinHelpers.throwUninitialized(s);
                throw null;
            }
            final FragmentActivity q = this.requireActivity();
            final MarketListRequest marketListRequest = new MarketListRequest();
            // The market list is requested first, with an empty MarketListRequest.
            viewModel.launch(new MarketListFetch(viewModel, marketListRequest, q, null));
            final MyBidsHistoryViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                KotlinHelpers.throwUninitialized(s);
                throw null;
            }
            final FragmentActivity q2 = this.requireActivity();
            final String searchQuery = this.resultFilter;
            final String statusFilter = MyBidHistoryFragment.selectedMarketIds;
            final int page = this.currentPage;
            final String sortBy = this.sessionFilter;
            // Arguments in order: resultFilter, the shared selectedMarketIds, currentPage, a fixed
            // 10, and sessionFilter. On first display these are "", "" (unless already changed)
            // and page 1.
            final BidListRequest bidListRequest = new BidListRequest(searchQuery, statusFilter, page, 10, sortBy);
            viewModel2.fetchBidHistory(q2, bidListRequest);
        }
        else {
            ToastUtils.showToast(this.requireContext(), "Internet is not connected. Please check your connection and try again.");
        }
        final View imgFilter = this.imgFilter;
        if (imgFilter == null) {
            KotlinHelpers.throwUninitialized("imgFilter");
            throw null;
        }
        // The second argument is the only difference between the three click listeners: 0 for the
        // filter image, 1 for next, 2 for previous.
        imgFilter.setOnClickListener(new MyBidHistoryClickListener(this, 0));
        final BidFragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        binding2.nextButton.setOnClickListener(new MyBidHistoryClickListener(this, 1));
        final BidFragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        binding3.previousButton.setOnClickListener(new MyBidHistoryClickListener(this, 2));
        // Launched after all listeners are set, using the scope that FragmentUiUtils returns for
        // this fragment.
        ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new MyBidHistoryObservers(this, null), 3);
    }
    
    /**
     * This fragment takes no action on market or game-type selections from BidHistoryListener.
     */
    @Override
    public final void onMarketSelected(final MarketListResponse.Data data) {
    }
    
    @Override
    public final void onGameTypeSelected(final MarketGameTypesListResponse.Data data) {
    }
    
    /**
     * true hides coordinateLayout and llToolbarWallet and shows img_filter. false shows
     * coordinateLayout and llToolbarWallet and hides img_filter. Both branches store img_filter in
     * imgFilter.
     */
    public final void setScreenState(boolean b) {
        if (b) {
            final Activity l = this.getActivity();
            CoordinatorLayout coordinatorLayout;
            if (l != null) {
                coordinatorLayout = (CoordinatorLayout)l.findViewById(R.id.coordinateLayout);
            }
            else {
                coordinatorLayout = null;
            }
            if (coordinatorLayout != null) {
                coordinatorLayout.setVisibility(8);
            }
            final Activity l2 = this.getActivity();
            LinearLayoutCompat linearLayoutCompat5;
            if (l2 != null) {
                linearLayoutCompat5 = (LinearLayoutCompat)l2.findViewById(R.id.llToolbarWallet);
            }
            else {
                linearLayoutCompat5 = null;
            }
            if (linearLayoutCompat5 != null) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                linearLayoutCompat5.setVisibility(8);
            }
            final Activity l3 = this.getActivity();
            AppCompatImageView appCompatImageView4;
            if (l3 != null) {
                appCompatImageView4 = (AppCompatImageView)l3.findViewById(R.id.img_filter);
            }
            else {
                appCompatImageView4 = null;
            }
            // Unlike the other two views, img_filter is not skipped when missing. It is
            // dereferenced right after, so no activity or no img_filter view ends in an exception.
            KotlinHelpers.assertNotNull(appCompatImageView4);
            this.imgFilter = appCompatImageView4;
            appCompatImageView4.setVisibility(0);
        }
        else {
            final Activity l4 = this.getActivity();
            CoordinatorLayout coordinatorLayout2;
            if (l4 != null) {
                coordinatorLayout2 = (CoordinatorLayout)l4.findViewById(R.id.coordinateLayout);
            }
            else {
                coordinatorLayout2 = null;
            }
            if (coordinatorLayout2 != null) {
                coordinatorLayout2.setVisibility(0);
            }
            final Activity l5 = this.getActivity();
            LinearLayoutCompat linearLayoutCompat6;
            if (l5 != null) {
                linearLayoutCompat6 = (LinearLayoutCompat)l5.findViewById(R.id.llToolbarWallet);
            }
            else {
                linearLayoutCompat6 = null;
            }
            if (linearLayoutCompat6 != null) {
                linearLayoutCompat6.setVisibility(0);
            }
            final Activity l6 = this.getActivity();
            AppCompatImageView appCompatImageView5;
            if (l6 != null) {
                appCompatImageView5 = (AppCompatImageView)l6.findViewById(R.id.img_filter);
            }
            else {
                appCompatImageView5 = null;
            }
            KotlinHelpers.assertNotNull(appCompatImageView5);
            this.imgFilter = appCompatImageView5;
            appCompatImageView5.setVisibility(8);
        }
    }

    static {
        MyBidHistoryFragment.selectedMarketIds = "";
    }
}
