/*
 * Handles the update and resend-OTP buttons of the MPIN screen, picked by mode. Update checks that
 * the OTP and confirm-PIN fields are filled and builds an OtpVerifyRequest from the fragment's
 * mobile number, the OTP text and the fragment's OTP session id. When the network is available, it
 * shows the loader and launches a VerifyOtpJob through the view model. Resend logs the click and
 * asks the fragment to send a new OTP.
 */
package app.bid.callbacks;

import app.intrinsics.KotlinHelpers;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dp777.live.R;
import com.example.bidmanagement.api.request.OtpVerifyRequest;
import com.example.bidmanagement.fragments.MpinFragment;
import com.example.bidmanagement.viewmodel.MpinViewModel;

import app.coroutines.VerifyOtpJob;
import crashreport.ToastUtils;
import com.dp777.live.databinding.FragmentMpinFragmentBinding;
import strings.StringUtils;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;

public final class MpinOtpClickListener implements View.OnClickListener {
    public final MpinFragment fragment;
    public final int mode;

    /**
     * mode 0 is update; every other value takes the resend branch.
     */
    public MpinOtpClickListener(MpinFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        MpinFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int defaultIndex = MpinFragment.DEFAULT_INDEX;
                Dialog loaderDialog = AppUtils.loaderDialog;
                String updateLabel = fragment.getResources().getString(R.string.update);
                AppUtils.logButtonClick("MpinFragment", updateLabel);
                FragmentMpinFragmentBinding binding = fragment.binding;
                if (binding == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                // Both fields must be non-empty, and TextUtils.isEmpty treats null and zero-length
                // text as empty. If either field is empty, control falls through to the same
                // "Please enter otp" toast.
                if (!TextUtils.isEmpty(binding.editTextOtp.getText())) {
                    FragmentMpinFragmentBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    if (!TextUtils.isEmpty(binding2.editTextConfirmPin.getText())) {
                        String mobileNumber = fragment.mobileNumber;
                        FragmentMpinFragmentBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        // The OTP text is trimmed and then goes through
                        // PhoneNumberNormalizer.normalize before it goes into the request.
                        String otp = PhoneNumberNormalizer.normalize(StringUtils.trim(String.valueOf(binding3.editTextOtp.getText())).toString());
                        KotlinHelpers.assertNotNull(otp);
                        // otpSessionId must be set before update is pressed; otherwise the branch
                        // ends in the helper's exception or in the NullPointerException from throw
                        // null.
                        String otpSessionId = fragment.otpSessionId;
                        if (otpSessionId == null) {
                            KotlinHelpers.throwUninitialized("otpSessionId");
                            throw null;
                        }
                        OtpVerifyRequest request = new OtpVerifyRequest(mobileNumber, otp, otpSessionId);
                        // Without a network, the request is dropped, a toast is shown and no
                        // loader appears.
                        if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
                            // The loader is switched on before the job is launched, and this
                            // listener never switches it off.
                            AppUtils.toggleLoader(fragment.requireContext(), true);
                            MpinViewModel viewModel = fragment.viewModel;
                            if (viewModel == null) {
                                KotlinHelpers.throwUninitialized("viewModel");
                                throw null;
                            }
                            // requireActivity throws IllegalStateException when the fragment is
                            // detached, as do the requireContext calls above.
                            FragmentActivity activity = fragment.requireActivity();
                            viewModel.launch(new VerifyOtpJob(viewModel, request, activity, null));
                            return;
                        }
                        ToastUtils.showToast(fragment.requireContext(), "Internet is not connected. Please check your connection and try again.");
                        return;
                    }
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment.requireContext(), "Please enter otp", 0).show();
                return;
            default:
                int defaultIndex2 = MpinFragment.DEFAULT_INDEX;
                Dialog loaderDialog2 = AppUtils.loaderDialog;
                String resendLabel = fragment.getResources().getString(R.string.resend_otp);
                AppUtils.logButtonClick("MpinFragment", resendLabel);
                // Resend only logs the click and delegates to fragment.sendOtp.
                fragment.sendOtp();
                return;
        }
    }
}
