package com.example.bidmanagement.fragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.v_2;

import app.auth.callbacks.ActionClickListener;
import app.bid.callbacks.ChangeBankDetailsCollector;
import app.intrinsics.FragmentUiUtils;
import intrinsics.NullChecks;
import scope.CoroutineLauncher;
import app.util2.AppUtils;
import com.example.bidmanagement.viewmodel.ChangeBankDetailsViewModel;
import databinding.AddOrChangeBankDetailsBinding;

/**
 * Form for adding or editing bank details. The host's coordinator, wallet toolbar and filter icon
 * are hidden both when the view is set up and on teardown.
 */
public final class ChangeBankDetailsFragment extends v_2 {
   public static final int initialCode = 0;
   public AddOrChangeBankDetailsBinding binding;
   public ChangeBankDetailsViewModel viewModel;
   /**
    * These three values are final, so the prefill in N() always writes the same text.
    */
   public final String accountHolder = "";
   public final String bankName = "";
   public final String accountNumber = "";

   @Override
   public final View C(LayoutInflater inflater, ViewGroup container) {
      NullChecks.checkParameter(inflater, "inflater");
      AddOrChangeBankDetailsBinding inflated = AddOrChangeBankDetailsBinding.inflate(inflater, container);
      this.binding = inflated;
      ConstraintLayout root = (ConstraintLayout)inflated.root;
      NullChecks.checkValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final void E() {
      this.N = true;
      AppUtils.logButtonClick("ChangeBankDetailsFragme", "onDestroy");
      // Teardown hides the host views again. Nothing in this class makes them visible.
      this.hideToolbarViews();
      this.f().a();
   }

   @Override
   public final void N(View view) {
      NullChecks.checkParameter(view, "view");
      AppUtils.logButtonClick("ChangeBankDetailsFragme", "");
      this.viewModel = (ChangeBankDetailsViewModel)(new d_2(this.Q())).m(ChangeBankDetailsViewModel.class);
      // The fields are prefilled and the title is changed only when p is non-null. Otherwise the
      // inputs and title keep their layout values.
      if (p != null) {
         AddOrChangeBankDetailsBinding holderBinding = this.binding;
         if (holderBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
         }

         ((AppCompatEditText)holderBinding.accountHolderInput).setText(this.accountHolder);
         AddOrChangeBankDetailsBinding bankBinding = this.binding;
         if (bankBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
         }

         // The same bank name goes into the bank name field and its confirmation field, so the two
         // match when the form loads.
         TextView bankNameInput = (AppCompatEditText)bankBinding.bankNameInput;
         String bank = this.bankName;
         bankNameInput.setText(bank);
         AddOrChangeBankDetailsBinding confirmBinding = this.binding;
         if (confirmBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
         }

         ((AppCompatEditText)confirmBinding.bankNameConfirmInput).setText(bank);
         AddOrChangeBankDetailsBinding numberBinding = this.binding;
         if (numberBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
         }

         ((AppCompatEditText)numberBinding.accountNumberInput).setText(this.accountNumber);
         AddOrChangeBankDetailsBinding titleBinding = this.binding;
         if (titleBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
         }

         ((AppCompatTextView)titleBinding.titleText).setText("Edit bank details");
      }

      // Hidden after the prefill and before the submit listener is attached. This repeats what E()
      // does.
      this.hideToolbarViews();
      AddOrChangeBankDetailsBinding buttonBinding = this.binding;
      if (buttonBinding != null) {
         ((AppCompatButton)buttonBinding.submitButton).setOnClickListener(new ActionClickListener(8, this));
         // Launched only after the submit listener is attached.
         CoroutineLauncher.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new ChangeBankDetailsCollector(this, null), 3);
      } else {
         NullChecks.throwUninitialized("binding");
         throw null;
      }
   }

   /**
    * Sets all three host views to GONE. Each is looked up again from the current activity. A null
    * activity or a missing view is skipped without error.
    */
   public final void hideToolbarViews() {
      Activity coordinatorActivity = this.l();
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

      if (filterView != null) {
         filterView.setVisibility(8);
      }
   }
}
