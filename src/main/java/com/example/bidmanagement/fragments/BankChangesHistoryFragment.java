/*
 * Shows a bank-change history list. onCreateView inflates the layout and binds its five required
 * child views. onViewCreated gets an activity-scoped view model, hides the host activity's toolbar
 * views and, when the network is up, asks the view model to load history. It then wires the
 * RecyclerView to an adapter over bankChanges and launches a collector built with this fragment in
 * the fragment's lifecycle scope. onDestroy shows the coordinator and wallet toolbar again, and
 * the filter icon stays gone.
 */
package com.example.bidmanagement.fragments;

import android.app.Activity;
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

import app.bid.adapter.BankChangesHistoryAdapter;
import app.bid.callbacks.BankChangesHistoryCollector;
import app.coroutines.BankChangeHistoryAction;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import coroutines.ContextUtils;
import app.util2.AppUtils;
import com.example.bidmanagement.viewmodel.BankChangeHistoryViewModel;
import crashreport.ToastUtils;
import com.dp777.live.databinding.FragmentBankChangesHistoryBinding;

import java.util.ArrayList;

public final class BankChangesHistoryFragment extends Fragment {
   /**
    * Assigned only in onCreateView; onViewCreated reads it and throws if it is still null, so
    * onCreateView must have completed first.
    */
   public FragmentBankChangesHistoryBinding binding;
   /**
    * Final, so every adapter this fragment builds is given this same list instance.
    */
   public final ArrayList bankChanges = new ArrayList<>();
   public BankChangesHistoryAdapter adapter;
   /**
    * Obtained from a ViewModelProvider keyed on the host activity, so it lives in the activity's
    * store and outlives a recreated fragment view.
    */
   public BankChangeHistoryViewModel viewModel;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      KotlinHelpers.assertParamNotNull(inflater, "inflater");
      // attachToRoot is false because the fragment manager attaches the returned view to the
      // container itself.
      View root = inflater.inflate(com.dp777.live.R.layout.fragment_bank_changes_history, container, false);
      // missingId is set to each view's ID just before that view is looked up. On failure it names
      // the first view not found: if btnForward and btnNext are found but btnPrevious is not, the
      // exception names btnPrevious.
      int missingId = com.dp777.live.R.id.btnForward;
      AppCompatTextView forwardButton = (AppCompatTextView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.btnForward);
      if (forwardButton != null) {
         missingId = com.dp777.live.R.id.btnNext;
         AppCompatTextView nextButton = (AppCompatTextView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.btnNext);
         if (nextButton != null) {
            missingId = com.dp777.live.R.id.btnPrevious;
            AppCompatTextView previousButton = (AppCompatTextView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.btnPrevious);
            if (previousButton != null) {
               missingId = com.dp777.live.R.id.llBottom;
               LinearLayoutCompat bottomLayout = (LinearLayoutCompat)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.llBottom);
               if (bottomLayout != null) {
                  missingId = com.dp777.live.R.id.rclBankChangesHistory;
                  RecyclerView recyclerView = (RecyclerView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.rclBankChangesHistory);
                  if (recyclerView != null) {
                     RelativeLayout layout;
                     // The root is cast to RelativeLayout, so a layout with another root type
                     // fails here with ClassCastException. The constructor takes the views in a
                     // different order from the lookups: root, list, bottom bar, previous,
                     // forward, next.
                     this.binding = new FragmentBankChangesHistoryBinding(layout = (RelativeLayout)root, recyclerView, bottomLayout, previousButton, forwardButton, nextButton);
                     KotlinHelpers.assertNotNullLabeled(layout, "getRoot(...)");
                     return layout;
                  }
               }
            }
         }
      }

      // Reached only when one of the lookups returned null, and missingId still holds that
      // lookup's ID.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AppUtils.logButtonClick("BankChangesHistoryFragm", "onDestroy");
      // Passing false makes the coordinator and wallet toolbar VISIBLE again. The filter icon is
      // set GONE either way.
      this.setToolbarHidden(false);
   }

   /**
    * Looks up the coordinator, wallet toolbar and filter icon in the host activity and skips any
    * view that is absent or any lookup made while detached. hidden=true sets the first two to GONE
    * (8), and false sets them to VISIBLE (0).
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

         // A missing filter icon ends the method early, but the coordinator and toolbar changes
         // above have already been applied.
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

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      AppUtils.logButtonClick("BankChangesHistoryFragm", "");
      FragmentActivity activity = this.requireActivity();
      // The view model must be assigned before the load below, whose null branch throws.
      this.viewModel = (BankChangeHistoryViewModel)(new ViewModelProvider(activity)).get(BankChangeHistoryViewModel.class);
      this.setToolbarHidden(true);
      // Without network only a toast is shown: there is no loader and no request, but the list,
      // adapter and collector below are still set up.
      if (AppUtils.isNetworkAvailable(this.requireContext())) {
         AppUtils.toggleLoader(this.requireContext(), true);
         BankChangeHistoryViewModel model = this.viewModel;
         if (model != null) {
            FragmentActivity hostActivity = this.requireActivity();
            // The action is built from the view model and the host activity and handed to the view
            // model's launch.
            model.launch(new BankChangeHistoryAction(model, hostActivity, null));
         } else {
            // Reached only if viewModel is null. throw null raises a NullPointerException even if
            // the helper returns, so the branch never falls through.
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
         }
      } else {
         ToastUtils.showToast(this.requireContext(), "Internet is not connected. Please check your connection and try again.");
      }

      FragmentBankChangesHistoryBinding currentBinding = this.binding;
      if (currentBinding == null) {
         KotlinHelpers.throwUninitialized("binding");
         throw null;
      } else {
         RecyclerView recyclerView = currentBinding.rclBankChangesHistory;
         KotlinHelpers.assertNotNullLabeled(recyclerView, "rclBankChangesHistory");
         this.requireContext();
         recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
         // The adapter is built after the load request is launched, and it gets the shared
         // bankChanges list.
         this.adapter = new BankChangesHistoryAdapter(this.bankChanges);
         recyclerView.setAdapter(this.adapter);
         // Started last, after the adapter is attached. The collector is constructed with this
         // fragment.
         ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new BankChangesHistoryCollector(this, null), 3);
      }
   }
}
