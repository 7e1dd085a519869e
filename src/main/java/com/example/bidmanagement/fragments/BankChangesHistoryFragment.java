package com.example.bidmanagement.fragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.v_2;
import androidx.fragment.app.y_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bid.adapter.BankChangesHistoryAdapter;
import app.bid.callbacks.BankChangesHistoryCollector;
import app.coroutines.BankChangeHistoryAction;
import app.intrinsics.FragmentUiUtils;
import intrinsics.NullChecks;
import app.intrinsics.PhoneNumberNormalizer;
import scope.CoroutineLauncher;
import app.util2.AppUtils;
import com.example.bidmanagement.viewmodel.BankChangeHistoryViewModel;
import crashreport.ToastUtils;
import databinding.BidFragmentBinding;

import java.util.ArrayList;

/**
 * Lists the bank change history. While it is shown, the host's coordinator layout and wallet
 * toolbar are hidden, and E() brings them back.
 */
public final class BankChangesHistoryFragment extends v_2 {
   public BidFragmentBinding binding;
   /**
    * This is final, so the adapter built in y() is always given this same list instance.
    */
   public final ArrayList bankChanges = new ArrayList<>();
   public BankChangesHistoryAdapter adapter;
   public BankChangeHistoryViewModel viewModel;

   @Override
   public final View C(LayoutInflater inflater, ViewGroup container) {
      NullChecks.checkParameter(inflater, "inflater");
      View root = inflater.inflate(com.dp777.live.R.layout.fragment_bank_changes_history, container, false);
      // missingId is set before each lookup. When a lookup returns null, it already holds the ID
      // of the view that was not found.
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
                     this.binding = new BidFragmentBinding(layout = (RelativeLayout)root, forwardButton, nextButton, previousButton, recyclerView, 0);
                     NullChecks.checkValue(layout, "getRoot(...)");
                     return layout;
                  }
               }
            }
         }
      }

      // Throws instead of returning a partial view, and names the missing resource in the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void E() {
      this.N = true;
      AppUtils.logButtonClick("BankChangesHistoryFragm", "onDestroy");
      // Makes the coordinator and wallet toolbar visible again after y() hid them. The filter icon
      // stays hidden.
      this.setToolbarHidden(false);
   }

   /**
    * true sets the coordinator and wallet toolbar to GONE (8), and false sets them to VISIBLE (0).
    * Each view is looked up again from the current activity. If the activity is null or the view
    * is not found, that view is skipped without error.
    */
   public final void setToolbarHidden(boolean hidden) {
      AppCompatImageView filterView = null;
      if (hidden) {
         Activity coordinatorActivity = this.l();
         CoordinatorLayout coordinator;
         if (coordinatorActivity != null) {
            coordinator = (CoordinatorLayout)coordinatorActivity.findViewById(com.dp777.live.R.id.coordinateLayout);
         } else {
            coordinator = null;
         }

         if (coordinator != null) {
            coordinator.setVisibility(8);
         }

         Activity walletActivity = this.l();
         LinearLayoutCompat walletToolbar;
         if (walletActivity != null) {
            walletToolbar = (LinearLayoutCompat)walletActivity.findViewById(com.dp777.live.R.id.llToolbarWallet);
         } else {
            walletToolbar = null;
         }

         if (walletToolbar != null) {
            walletToolbar.setVisibility(8);
         }

         Activity filterActivity = this.l();
         if (filterActivity != null) {
            filterView = (AppCompatImageView)filterActivity.findViewById(com.dp777.live.R.id.img_filter);
         }

         if (filterView == null) {
            return;
         }
      } else {
         Activity coordinatorActivity = this.l();
         CoordinatorLayout coordinator;
         if (coordinatorActivity != null) {
            coordinator = (CoordinatorLayout)coordinatorActivity.findViewById(com.dp777.live.R.id.coordinateLayout);
         } else {
            coordinator = null;
         }

         if (coordinator != null) {
            coordinator.setVisibility(0);
         }

         Activity walletActivity = this.l();
         LinearLayoutCompat walletToolbar;
         if (walletActivity != null) {
            walletToolbar = (LinearLayoutCompat)walletActivity.findViewById(com.dp777.live.R.id.llToolbarWallet);
         } else {
            walletToolbar = null;
         }

         if (walletToolbar != null) {
            walletToolbar.setVisibility(0);
         }

         Activity filterActivity = this.l();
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

   /**
    * The view model is obtained first, so it exists before the request that uses it. The list is
    * wired up even when no request is sent.
    */
   @Override
   public final void y() {
      this.N = true;
      AppUtils.logButtonClick("BankChangesHistoryFragm", "");
      y_2 activity = this.Q();
      this.viewModel = (BankChangeHistoryViewModel)(new d_2(activity)).m(BankChangeHistoryViewModel.class);
      this.setToolbarHidden(true);
      // With no network, only a toast is shown and the loader is never turned on. The recycler and
      // collector below are still set up, so the list stays empty.
      if (AppUtils.isNetworkAvailable(this.R())) {
         // The loader is turned on before the request is handed to the view model. Nothing in this
         // method turns it off.
         AppUtils.toggleLoader(this.R(), true);
         BankChangeHistoryViewModel model = this.viewModel;
         if (model != null) {
            y_2 hostActivity = this.Q();
            model.execute(new BankChangeHistoryAction(model, hostActivity, null));
         } else {
            NullChecks.throwUninitialized("viewModel");
            throw null;
         }
      } else {
         ToastUtils.showToast(this.R(), "Internet is not connected. Please check your connection and try again.");
      }

      BidFragmentBinding currentBinding = this.binding;
      if (currentBinding == null) {
         NullChecks.throwUninitialized("binding");
         throw null;
      } else {
         RecyclerView recyclerView = currentBinding.recyclerView;
         NullChecks.checkValue(recyclerView, "rclBankChangesHistory");
         this.R();
         recyclerView.setLayoutManager(new LinearLayoutManager(1));
         // A new adapter is created on every call to y(), always over the same bankChanges list.
         this.adapter = new BankChangesHistoryAdapter(this.bankChanges);
         recyclerView.setAdapter(this.adapter);
         // Launched after this.adapter is assigned, so the collector never finds the adapter
         // unset.
         CoroutineLauncher.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new BankChangesHistoryCollector(this, null), 3);
      }
   }
}
