/*
 * Serves two buttons on the OTP login screen, chosen by kind. Kind 0 hides the keyboard and sends
 * the login request if an OTP was typed. Any other kind starts the forgot-MPIN flow by asking the
 * view model to verify the activity's mobile number.
 */
package app.auth.callbacks

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.intrinsics.FragmentUiUtils
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.api.request.UserVerifyMobileRequest
import crashreport.ToastUtils

class OtpButtonClickListener(
    @JvmField val activity: LoginWithOtpActivity,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                LoginWithOtpActivity.DEFAULT_INT
                val otpField = activity.binding.edittextOtp as AppCompatEditText
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before the empty check, so it closes even when the OTP is
                // missing.
                imm.hideSoftInputFromWindow(otpField.windowToken, 0)

                // Only emptiness is checked, so any typed text, even one character, goes to
                // sendLoginRequest.
                if (!TextUtils.isEmpty((activity.binding.edittextOtp as AppCompatEditText).text)) {
                    AppUtils.logButtonClick(activity.logTag, activity.resources.getString(R.string.login))
                    activity.sendLoginRequest()
                } else {
                    FragmentUiUtils.showMessage("Please enter otp")
                }
            }
            else -> {
                LoginWithOtpActivity.DEFAULT_INT
                AppUtils.logButtonClick(activity.logTag, activity.resources.getString(R.string.forgot_mpin))
                ToastUtils.hideKeyboard(activity, activity.binding.edittextOtp as AppCompatEditText)
                val verifyRequest = UserVerifyMobileRequest(activity.mobileNumber)

                // The loader is shown only when a request is actually sent; with no network the
                // user gets a toast and nothing else changes.
                if (AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.toggleLoader(activity, true)
                    activity.viewModel.verifyMobile(activity, verifyRequest)
                } else {
                    ToastUtils.showToast(activity, "Internet is not connected. Please check your connection and try again.")
                }
            }
        }
    }
}
