/*
 * Requests mobile verification for the number stored under "mobileNumber" and hosts the OTP and
 * PIN inputs. onCreateView builds the binding and finds the NavController from the container.
 * onViewCreated gets an activity-scoped MpinViewModel, shows the host coordinate layout, calls
 * sendOtp, then wires btnUpdate and textViewResend to MpinOtpClickListener, attaches
 * InputTextWatcher to the OTP field and starts MpinCollector in the fragment's lifecycle scope.
 * sendOtp launches VerifyMobileJob on the view model when the network is available.
 */
package com.example.bidmanagement.fragments;

import app.coroutines.VerifyMobileJob;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.bid.callbacks.ActivityUtils;
import app.bid.callbacks.MpinCollector;
import app.bid.callbacks.MpinOtpClickListener;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;
import app.ui.InputTextWatcher;

import com.example.bidmanagement.api.request.UserVerifyMobileRequest;
import com.example.bidmanagement.viewmodel.MpinViewModel;
import com.google.android.material.textfield.TextInputLayout;

import crashreport.ToastUtils;

import com.dp777.live.databinding.FragmentMpinFragmentBinding;
import androidx.navigation.NavController;

import prefs.PreferenceStore;

import coroutines.ContextUtils;

public final class MpinFragment extends Fragment {
    public FragmentMpinFragmentBinding binding;
    /**
     * Found from the container in onCreateView, so it is set before onViewCreated runs.
     */
    public NavController navController;
    /** Set by VerifyMobileResponseHandler from the verify-mobile answer; sent with the OTP and the new MPIN. */
    public String otpSessionId;
    /**
     * Not assigned anywhere in this class.
     */
    public String pin;
    public MpinViewModel viewModel;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts empty and is overwritten on every sendOtp call.
     */
    public String mobileNumber = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(inflater, "inflater");
        View inflate = inflater.inflate(com.dp777.live.R.layout.fragment_mpin_fragment, container, false);
        // i holds the ID under lookup so the exception below names the first missing view; e.g. if
        // btnUpdate exists but editTextConfirmPin does not, the message carries
        // editTextConfirmPin's resource name.
        int i = com.dp777.live.R.id.btnUpdate;
        AppCompatButton btnUpdate = (AppCompatButton) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.btnUpdate);
        if (btnUpdate != null) {
            i = com.dp777.live.R.id.editTextConfirmPin;
            AppCompatEditText editTextConfirmPin = (AppCompatEditText) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.editTextConfirmPin);
            if (editTextConfirmPin != null) {
                i = com.dp777.live.R.id.editTextOtp;
                AppCompatEditText editTextOtp = (AppCompatEditText) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.editTextOtp);
                if (editTextOtp != null) {
                    i = com.dp777.live.R.id.progressBar;
                    // progressBar, both TextInputLayouts and textviewTitle are only checked here;
                    // the binding fetches them again with findViewById.
                    if (((ProgressBar) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.progressBar)) != null) {
                        i = com.dp777.live.R.id.textInputLayoutConfirmOtp;
                        if (((TextInputLayout) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.textInputLayoutConfirmOtp)) != null) {
                            i = com.dp777.live.R.id.textInputLayoutSetPin;
                            if (((TextInputLayout) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.textInputLayoutSetPin)) != null) {
                                i = com.dp777.live.R.id.textViewResend;
                                AppCompatTextView textViewResend = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.textViewResend);
                                if (textViewResend != null) {
                                    i = com.dp777.live.R.id.textviewTitle;
                                    if (((AppCompatTextView) PhoneNumberNormalizer.findChildViewById(inflate, com.dp777.live.R.id.textviewTitle)) != null) {
                                        this.binding = new FragmentMpinFragmentBinding((ConstraintLayout) inflate, inflate.findViewById(com.dp777.live.R.id.textviewTitle), inflate.findViewById(com.dp777.live.R.id.textInputLayoutConfirmOtp), editTextOtp, inflate.findViewById(com.dp777.live.R.id.textInputLayoutSetPin), editTextConfirmPin, btnUpdate, textViewResend, inflate.findViewById(com.dp777.live.R.id.progressBar));
                                        // container must be non-null: the fragment has to sit in a
                                        // parent view, which also supplies the NavController.
                                        KotlinHelpers.assertNotNull(container);
                                        this.navController = ToastUtils.findNavController(container);
                                        FragmentMpinFragmentBinding mpinBinding = this.binding;
                                        if (mpinBinding == null) {
                                            KotlinHelpers.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ConstraintLayout root = mpinBinding.getRoot();
                                        KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(view, "view");
        AppUtils.logButtonClick("MpinFragment", "");
        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity and outlives this view.
        this.viewModel = (MpinViewModel) new ViewModelProvider(requireActivity()).get(MpinViewModel.class);
        showCoordinateLayout();
        // The verification request goes out before any listener is attached, each time the view is
        // created.
        sendOtp();
        FragmentMpinFragmentBinding mpinBinding = this.binding;
        if (mpinBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        // Both clicks go to MpinOtpClickListener on this fragment, told apart by the second
        // argument: 0 for btnUpdate, 1 for textViewResend.
        mpinBinding.btnUpdate.setOnClickListener(new MpinOtpClickListener(this, 0));
        FragmentMpinFragmentBinding mpinBinding2 = this.binding;
        if (mpinBinding2 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        mpinBinding2.editTextOtp.addTextChangedListener(new InputTextWatcher(4, this));
        FragmentMpinFragmentBinding mpinBinding3 = this.binding;
        if (mpinBinding3 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        mpinBinding3.textViewResend.setOnClickListener(new MpinOtpClickListener(this, 1));
        // MpinCollector runs in the scope from FragmentUiUtils.lifecycleScope, started after the
        // listeners are in place.
        ContextUtils.launch(FragmentUiUtils.lifecycleScope(this), null, 0, new MpinCollector(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logButtonClick("MpinFragment", "onDestroy");
        // Keeps the host's coordinate layout visible when the fragment is destroyed.
        showCoordinateLayout();
    }

    public final void showCoordinateLayout() {
        View found;
        Activity activity = getActivity();
        CoordinatorLayout coordinateLayout = (activity == null || (found = activity.findViewById(com.dp777.live.R.id.coordinateLayout)) == null) ? null : (CoordinatorLayout) found;
        if (coordinateLayout != null) {
            coordinateLayout.setVisibility(0);
        }
    }

    /**
     * Rereads the stored number on each call, so a changed preference is picked up; it needs
     * viewModel from onViewCreated, and with no network it only shows a toast.
     */
    public final void sendOtp() {
        ActivityUtils.init(requireContext());
        // String.valueOf turns a null stored value into the text "null", which then goes into the
        // request.
        this.mobileNumber = String.valueOf(PreferenceStore.get("mobileNumber"));
        UserVerifyMobileRequest payload = new UserVerifyMobileRequest(this.mobileNumber);
        Dialog dialog = AppUtils.loaderDialog;
        if (AppUtils.isNetworkAvailable(requireContext())) {
            MpinViewModel mpinViewModel = this.viewModel;
            if (mpinViewModel == null) {
                KotlinHelpers.throwUninitialized("viewModel");
                throw null;
            }
            // VerifyMobileJob gets the view model, the request, the string "normal" and the
            // activity.
            mpinViewModel.launch(new VerifyMobileJob(mpinViewModel, payload, "normal", requireActivity(), null));
            return;
        }
        ToastUtils.showToast(requireContext(), "Internet is not connected. Please check your connection and try again.");
    }
}
