/*
 * Shows paged wallet deposit history. onCreateView binds six required views. onViewCreated gets an
 * activity-scoped view model, calls loadPage for currentPage, hides the host toolbar views, builds
 * the list and adapter, launches a collector, and attaches next and previous listeners. loadPage
 * sends a request built from currentPage through the view model only when the network is
 * available, and it reads currentPage fresh on each call. The pager listeners and the collector
 * are all constructed with this fragment, whose currentPage and lastPage are public. onDestroy
 * restores the coordinator and wallet toolbar, and the filter icon stays gone.
 */
package com.example.bidmanagement.fragments;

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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bid.adapter.FundDepositHistoryAdapter2;
import app.bid.callbacks.FundDepositHistoryCollector;
import app.bid.callbacks.FundDepositPagerClickListener;
import app.coroutines.FundDepositHistoryContinuation;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import coroutines.ContextUtils;
import app.util2.AppUtils;
import com.example.bidmanagement.api.request.WalletDepositHistoryRequest;
import com.example.bidmanagement.viewmodel.FundDepositHistoryViewModel;
import crashreport.ToastUtils;
import com.dp777.live.databinding.FragmentFundDepositHistoryBinding;

import java.util.ArrayList;

public final class FundDepositHistoryFragment extends Fragment {
   public static final int DEFAULT_INDEX = 0;
   public FragmentFundDepositHistoryBinding binding;
   /**
    * Final, so the adapter is handed this one list instance.
    */
   public final ArrayList items = new ArrayList<>();
   public FundDepositHistoryAdapter2 adapter;
   public FundDepositHistoryViewModel viewModel;
   /**
    * Starts at 1, so the first loadPage call from onViewCreated requests page 1.
    */
   public int currentPage = 1;
   public int lastPage;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      KotlinHelpers.assertParamNotNull(inflater, "inflater");
      View root = inflater.inflate(com.dp777.live.R.layout.fragment_fund_deposit_history, container, false);
      // missingId tracks the lookup in progress, in the order next, pages, previous, bottom bar,
      // list. For example, if btnNext and btnPages are found but btnPrevious is not, the exception
      // names btnPrevious.
      int missingId = com.dp777.live.R.id.btnNext;
      AppCompatTextView nextButton = (AppCompatTextView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.btnNext);
      if (nextButton != null) {
         missingId = com.dp777.live.R.id.btnPages;
         AppCompatTextView pagesButton = (AppCompatTextView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.btnPages);
         if (pagesButton != null) {
            missingId = com.dp777.live.R.id.btnPrevious;
            AppCompatTextView previousButton = (AppCompatTextView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.btnPrevious);
            if (previousButton != null) {
               missingId = com.dp777.live.R.id.llBottom;
               LinearLayoutCompat bottomLayout = (LinearLayoutCompat)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.llBottom);
               if (bottomLayout != null) {
                  missingId = com.dp777.live.R.id.rclFundDepositHistory;
                  RecyclerView recyclerView = (RecyclerView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.rclFundDepositHistory);
                  if (recyclerView != null) {
                     RelativeLayout layout;
                     // The root is cast to RelativeLayout. The constructor order (root, list,
                     // bottom bar, previous, pages, next) differs from the lookup order.
                     this.binding = new FragmentFundDepositHistoryBinding(layout = (RelativeLayout)root, recyclerView, bottomLayout, previousButton, pagesButton, nextButton);
                     KotlinHelpers.assertNotNullLabeled(layout, "getRoot(...)");
                     return layout;
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null, and missingId holds that lookup's ID.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AppUtils.logButtonClick("FundDepositHistoryFragm", "onDestroy");
      // false shows the coordinator and wallet toolbar again; the filter icon remains GONE.
      this.setToolbarHidden(false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      KotlinHelpers.assertParamNotNull(view, "view");
      AppUtils.logButtonClick("FundDepositHistoryFragm", "");
      FragmentActivity activity = this.requireActivity();
      // Assigned before loadPage, whose null branch throws.
      this.viewModel = (FundDepositHistoryViewModel)(new ViewModelProvider(activity)).get(FundDepositHistoryViewModel.class);
      // Runs before the adapter exists; it only launches the request, and the list and adapter are
      // built right after.
      this.loadPage();
      this.setToolbarHidden(true);
      FragmentFundDepositHistoryBinding listBinding = this.binding;
      if (listBinding == null) {
         KotlinHelpers.throwUninitialized("binding");
         throw null;
      } else {
         RecyclerView recyclerView = listBinding.rclFundDepositHistory;
         KotlinHelpers.assertNotNullLabeled(recyclerView, "rclFundDepositHistory");
         this.requireContext();
         recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
         this.adapter = new FundDepositHistoryAdapter2(this.items);
         recyclerView.setAdapter(this.adapter);
         // Launched after the adapter is attached and before the pager listeners are set.
         ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new FundDepositHistoryCollector(this, null), 3);
         FragmentFundDepositHistoryBinding pagerBinding = this.binding;
         if (pagerBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
         }

         // Both buttons use the same listener class built with this fragment. The instances differ
         // only in the int argument: 0 on btnNext, 1 on btnPrevious.
         FundDepositPagerClickListener nextListener = new FundDepositPagerClickListener(this, 0);
         pagerBinding.btnNext.setOnClickListener(nextListener);
         // The binding is read and null-checked again before the previous button is wired.
         pagerBinding = this.binding;
         if (pagerBinding != null) {
            FundDepositPagerClickListener previousListener = new FundDepositPagerClickListener(this, 1);
            pagerBinding.btnPrevious.setOnClickListener(previousListener);
         } else {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
         }
      }
   }

   public final void loadPage() {
      Dialog loader = AppUtils.loaderDialog;
      // Without network only a toast is shown, and no request is launched.
      if (AppUtils.isNetworkAvailable(this.requireContext())) {
         AppUtils.toggleLoader(this.requireContext(), true);
         FundDepositHistoryViewModel model = this.viewModel;
         if (model != null) {
            FragmentActivity activity = this.requireActivity();
            // Built from currentPage at call time and the constant 10. For example, once
            // currentPage is 2, the next call sends 2.
            FundDepositHistoryContinuation request = new FundDepositHistoryContinuation(model, new WalletDepositHistoryRequest(this.currentPage, 10), activity, null);
            model.launch(request);
         } else {
            // Reached only if viewModel is unset; throw null ensures the branch ends with a
            // NullPointerException.
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
         }
      } else {
         ToastUtils.showToast(this.requireContext(), "Internet is not connected. Please check your connection and try again.");
      }
   }

   /**
    * Looks up the coordinator, wallet toolbar and filter icon in the host activity, skipping
    * absent views and lookups made while detached. hidden=true sets the first two to GONE (8), and
    * false sets them to VISIBLE (0).
    */
   public final void setToolbarHidden(boolean hidden) {
      AppCompatImageView filterView = null;
      if (hidden) {
         Activity coordinatorActivity = this.getActivity();
         CoordinatorLayout coordinator;
         if (coordinatorActivity != null) {
            coordinator = (CoordinatorLayout)coordinatorActivity.findViewById(com.dp777.live.R.id.coordinateLayout);
         } else {
            coordinator = null;
         }

         if (coordinator != null) {
            coordinator.setVisibility(8);
         }

         Activity walletActivity = this.getActivity();
         LinearLayoutCompat walletToolbar;
         if (walletActivity != null) {
            walletToolbar = (LinearLayoutCompat)walletActivity.findViewById(com.dp777.live.R.id.llToolbarWallet);
         } else {
            walletToolbar = null;
         }

         if (walletToolbar != null) {
            walletToolbar.setVisibility(8);
         }

         Activity filterActivity = this.getActivity();
         if (filterActivity != null) {
            filterView = (AppCompatImageView)filterActivity.findViewById(com.dp777.live.R.id.img_filter);
         }

         // A missing filter icon ends the method after the coordinator and toolbar changes have
         // already been applied.
         if (filterView == null) {
            return;
         }
      } else {
         Activity coordinatorActivity = this.getActivity();
         CoordinatorLayout coordinator;
         if (coordinatorActivity != null) {
            coordinator = (CoordinatorLayout)coordinatorActivity.findViewById(com.dp777.live.R.id.coordinateLayout);
         } else {
            coordinator = null;
         }

         if (coordinator != null) {
            coordinator.setVisibility(0);
         }

         Activity walletActivity = this.getActivity();
         LinearLayoutCompat walletToolbar;
         if (walletActivity != null) {
            walletToolbar = (LinearLayoutCompat)walletActivity.findViewById(com.dp777.live.R.id.llToolbarWallet);
         } else {
            walletToolbar = null;
         }

         if (walletToolbar != null) {
            walletToolbar.setVisibility(0);
         }

         Activity filterActivity = this.getActivity();
         if (filterActivity != null) {
            filterView = (AppCompatImageView)filterActivity.findViewById(com.dp777.live.R.id.img_filter);
         }

         if (filterView == null) {
            return;
         }
      }

      // The filter icon stays hidden in both cases.
      filterView.setVisibility(8);
   }
}
