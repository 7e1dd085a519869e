/*
 * Continues the MPIN setup flow on MpinFragment once an OTP check reply arrives. When the call
 * succeeds and the OTP is valid, it builds a UserSetMpinRequest from the fragment's mobile number,
 * the normalized confirm-PIN text, a checksum string and the fragment's otpSessionId. If the
 * network is available, it launches SetMpinJob on the fragment's view model. That session id is
 * the one VerifyMobileResponseHandler stores on the same fragment, so that reply must be handled
 * first. An invalid OTP or a failed reply ends in a toast or the session-timeout dialog.
 */
package app.bid.callbacks

import android.app.Activity
import com.dp777.live.R
import com.example.bidmanagement.api.request.UserSetMpinRequest
import com.example.bidmanagement.api.response.OTPVerifyResponse
import com.example.bidmanagement.fragments.MpinFragment
import app.coroutines.SetMpinJob
import app.util2.AppUtils
import crashreport.ToastUtils
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils
import app.intrinsics.PhoneNumberNormalizer

class OtpVerifyResponseHandler(val fragment: MpinFragment) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val otpResponse = response as OTPVerifyResponse

        AppUtils.toggleLoader(fragment.requireContext(), false)

        if (otpResponse.status) {
            val data = otpResponse.data
            // A true status only means the call succeeded; isValidOtp decides whether the OTP
            // matched.
            if (data.isValidOtp) {

                // The checksum covers this string, which embeds the raw confirm-PIN text rather
                // than the normalized mpin sent in the request.
                val input = "mobile::${fragment.mobileNumber}||mpin::${fragment.binding.editTextConfirmPin.text}"
                val mobileNumber = fragment.mobileNumber
                // The !! throws NullPointerException if normalize returns null.
                val mpin = PhoneNumberNormalizer.normalize(fragment.binding.editTextConfirmPin.text.toString())!!

                // Adler-32 checksum over the characters of the input
                var sum1 = 1
                var sum2 = 0
                // Both sums are reduced after every character, so each stays below 65521. For an
                // input of just "A" (code 65), sum1 = 1 + 65 = 66 and then sum2 = 0 + 66 = 66.
                for (ch in input) {
                    sum1 = (ch.code + sum1) % 65521
                    sum2 = (sum2 + sum1) % 65521
                }
                // sum2 fills the upper 16 bits and sum1 the lower 16. For the "A" example this
                // gives 66 * 65536 + 66 = 4325442, which is sent as its decimal string.
                val checksum = ((sum2 shl 16) or sum1).toString()

                val request = UserSetMpinRequest(mobileNumber, mpin, checksum, fragment.otpSessionId)
                // The network is checked before the loader is shown again, so with no connection
                // the loader stays hidden and only the toast appears.
                if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
                    AppUtils.toggleLoader(fragment.requireContext(), true)
                    val viewModel = fragment.viewModel
                    // The job receives the view model, the request and the host activity; its last
                    // argument is null.
                    viewModel.launch(SetMpinJob(viewModel, request, fragment.requireActivity(), null))
                } else {
                    ToastUtils.showToast(
                        fragment.requireContext(),
                        "Internet is not connected. Please check your connection and try again."
                    )
                }
            } else {

                ToastUtils.showToast(
                    fragment.requireContext(),
                    "OTP invalid"
                )
            }

        } else {
            otpResponse.error?.let {
                ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(it, 0) as String)
            } ?: run {
                if (StringUtils.isSame(otpResponse.errorCode, "2008")) {
                    AndroidUtils.editPreferences(fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)").apply { putBoolean("session_time_out", true); apply() }
                    fragment.requireContext().let { context ->
                        if (context !is Activity || !context.isFinishing) {
                            AndroidUtils.createDialog(context, R.layout.custom_dialog_session, false).apply {
                                AndroidUtils.setupDialogButton(this, context, 13, findViewById(R.id.btnLogout))?.apply { WindowUtils.applyWindow(0, this) }
                                show()
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(
                        fragment.requireContext(),
                        otpResponse.message
                    )
                }
            }
        }
    }
}
