package com.example.bidmanagement.fragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.v_2;

import com.dp777.live.R;
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel;

import bindings.AddOrChangeBankDetailsBinding;

import crashreport.ToastUtils;

import app.bid.callbacks.AddBankDetailsObserver;

import app.auth.callbacks.ActionClickListener;

import app.util2.AppUtils;

import app.intrinsics.KotlinHelpers;
import app.intrinsics.FragmentUiUtils;

import builders.ContextUtils;

public final class AddOrChangeBankDetailsFragment extends v_2 {
    public static boolean isDetailsChanged;

    public AddBankDetailsViewModel viewModel;

    public AddOrChangeBankDetailsBinding binding;

    public u1.v_2 layoutHelper;

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        KotlinHelpers.assertParamNotNull(inflater, "inflater");
        this.binding = AddOrChangeBankDetailsBinding.inflate(inflater, container);
        KotlinHelpers.assertNotNull(container);
        this.layoutHelper = ToastUtils.findNavController(container);
        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding = this.binding;
        if (addOrChangeBankDetailsBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) addOrChangeBankDetailsBinding.root;
        KotlinHelpers.assertNotNullLabeled(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void E() {
        this.N = true;
        AppUtils.logButtonClick("AddOrChangeBankDetailsF", "onDestroy");
        hideMainUi();
    }

    @Override
    public final void N(View view) {
        KotlinHelpers.assertParamNotNull(view, "view");
        AppUtils.logButtonClick("AddOrChangeBankDetailsF", "");
        this.viewModel = (AddBankDetailsViewModel) new d_2(Q()).m(AddBankDetailsViewModel.class);
        hideMainUi();
        e0_2 backPressedCallback = new e0_2(3, this);
        Q().m().a(s(), backPressedCallback);
        AddOrChangeBankDetailsBinding addOrChangeBankDetailsBinding = this.binding;
        if (addOrChangeBankDetailsBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatButton) addOrChangeBankDetailsBinding.button).setOnClickListener(new ActionClickListener(7, this));
        ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new AddBankDetailsObserver(this, null), 3);
    }

    public final void hideMainUi() {
        AppCompatImageView appCompatImageView;
        Activity activity = l();
        CoordinatorLayout coordinatorLayout = activity != null ? (CoordinatorLayout) activity.findViewById(R.id.coordinateLayout) : null;
        if (coordinatorLayout != null) {
            coordinatorLayout.setVisibility(8);
        }
        Activity toolbarActivity = l();
        LinearLayoutCompat linearLayoutCompat = toolbarActivity != null ? (LinearLayoutCompat) toolbarActivity.findViewById(R.id.llToolbarWallet) : null;
        if (linearLayoutCompat != null) {
            linearLayoutCompat.setVisibility(8);
        }
        Activity filterActivity = l();
        if (filterActivity != null && (appCompatImageView = (AppCompatImageView) filterActivity.findViewById(R.id.img_filter)) != null) {
            appCompatImageView.setVisibility(8);
        }
    }
}
