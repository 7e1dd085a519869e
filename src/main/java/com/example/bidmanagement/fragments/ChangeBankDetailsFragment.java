/*
 * Shows an add-or-edit bank details form. onCreateView inflates it through the generated binding.
 * onViewCreated gets an activity-scoped view model, puts the form into edit mode when the fragment
 * has arguments, hides the host activity's toolbar views, attaches a click listener to the form
 * button and launches a collector in the fragment's lifecycle scope. onDestroy hides the same
 * toolbar views again and clears this fragment's own ViewModelStore.
 */
package com.example.bidmanagement.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.auth.callbacks.ActionClickListener;
import app.bid.callbacks.ChangeBankDetailsCollector;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import coroutines.ContextUtils;
import app.util2.AppUtils;
import com.example.bidmanagement.viewmodel.ChangeBankDetailsViewModel;
import com.dp777.live.databinding.AddOrChangeBankDetailsBinding;

public final class ChangeBankDetailsFragment extends Fragment {
   public static final int initialCode = 0;
   /**
    * Assigned in onCreateView; each access in onViewCreated checks it for null and throws if it is
    * unset.
    */
   public AddOrChangeBankDetailsBinding binding;
   /**
    * Comes from the activity's ViewModelProvider, so clearing the fragment's store in onDestroy
    * does not touch it.
    */
   public ChangeBankDetailsViewModel viewModel;
   /**
    * These three strings are final and start empty. They are the values written into the form in
    * edit mode.
    */
   public final String accountHolder = "";
   public final String bankName = "";
   public final String accountNumber = "";

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      KotlinHelpers.assertParamNotNull(inflater, "inflater");
      AddOrChangeBankDetailsBinding inflated = AddOrChangeBankDetailsBinding.inflate(inflater, container, false);
      this.binding = inflated;
      ConstraintLayout root = inflated.getRoot();
      KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
      return root;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AppUtils.logButtonClick("ChangeBankDetailsFragme", "onDestroy");
      this.hideToolbarViews();
      // Clears the store that getViewModelStore returns for this fragment, not the activity's
      // store that holds viewModel.
      this.getViewModelStore().clear();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      KotlinHelpers.assertParamNotNull(view, "view");
      AppUtils.logButtonClick("ChangeBankDetailsFragme", "");
      this.viewModel = (ChangeBankDetailsViewModel)(new ViewModelProvider(this.requireActivity())).get(ChangeBankDetailsViewModel.class);
      // Any non-null arguments bundle, even an empty one, selects edit mode. Its contents are not
      // read here.
      if (getArguments() != null) {
         AddOrChangeBankDetailsBinding holderBinding = this.binding;
         if (holderBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
         }

         ((AppCompatEditText)holderBinding.editTextAccountHolder).setText(this.accountHolder);
         AddOrChangeBankDetailsBinding bankBinding = this.binding;
         if (bankBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
         }

         TextView bankNameInput = (AppCompatEditText)bankBinding.editTextAccountNumber;
         String bank = this.bankName;
         bankNameInput.setText(bank);
         AddOrChangeBankDetailsBinding confirmBinding = this.binding;
         if (confirmBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
         }

         ((AppCompatEditText)confirmBinding.editTextConfirmAccountNumber).setText(bank);
         AddOrChangeBankDetailsBinding numberBinding = this.binding;
         if (numberBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
         }

         ((AppCompatEditText)numberBinding.editTextIfsc).setText(this.accountNumber);
         AddOrChangeBankDetailsBinding titleBinding = this.binding;
         if (titleBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
         }

         ((AppCompatTextView)titleBinding.txtTitle).setText("Edit bank details");
      }

      // Runs every time the view is created, so the toolbar views are hidden again after the view
      // is recreated.
      this.hideToolbarViews();
      AddOrChangeBankDetailsBinding buttonBinding = this.binding;
      if (buttonBinding != null) {
         ((AppCompatButton)buttonBinding.button).setOnClickListener(new ActionClickListener(8, this));
         // Launched after the button listener is set. The collector is constructed with this
         // fragment and run in the lifecycle scope returned for it.
         ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new ChangeBankDetailsCollector(this, null), 3);
      } else {
         KotlinHelpers.throwUninitialized("binding");
         throw null;
      }
   }

   /**
    * Always sets the coordinator, wallet toolbar and filter icon to GONE, and there is no path
    * that shows them. Each lookup is skipped when the fragment is detached, and each view is
    * skipped when it is absent.
    */
   public final void hideToolbarViews() {
      Activity coordinatorActivity = this.getActivity();
      AppCompatImageView filterView = null;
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

      if (filterView != null) {
         filterView.setVisibility(8);
      }
   }
}
