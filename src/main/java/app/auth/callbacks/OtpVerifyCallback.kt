/*
 * Handles the OTP verification result for OtpVerificationActivity after hiding the loader. A
 * failed status is reported as a structured error, as the session-timeout flag and dialog when the
 * code contains "2008", or as the server message. A successful status still needs data.isValidOtp.
 * Only then is SetNewMPinActivity opened with the mobile number, the OTP session id and the
 * entered OTP, and this screen is finished.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.OtpVerificationActivity
import com.example.bidmanagement.activity.SetNewMPinActivity
import com.example.bidmanagement.api.response.OTPVerifyResponse
import crashreport.ToastUtils
import kotlin.jvm.internal.Lambda
import helpers.AndroidUtils
import ui.WindowUtils
import app.util2.AppUtils

class OtpVerifyCallback(
    @JvmField val activity: OtpVerificationActivity
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        val anonymous = response as OTPVerifyResponse

        val act = this.activity
        AppUtils.showLoader(act, false)

        // status is checked first, so data is read only on the success path.
        if (!anonymous.status) {
            val errorAny = anonymous.error

            if (errorAny != null) {
                val message = AndroidUtils.errorMessage(errorAny, 0)
                ToastUtils.showToast(act, message as String)
            } else if (anonymous.errorCode.contains("2008")) {

                // Reached only when error is null. The flag is persisted in preferences named
                // after the app_name string.
                val prefs: SharedPreferences = act.getSharedPreferences(
                    act.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                )

                // Save session timeout flag
                prefs.edit().apply {
                    putBoolean("session_time_out", true)
                    apply()
                }

                // Show the session dialog unless the activity is finishing
                if (!act.isFinishing) {
                    // This is skipped while the activity is finishing. The dialog cannot be
                    // cancelled, so the logout button, handled by ClickHandler, is the only way
                    // out.
                    val sessionDialog = Dialog(act)
                    sessionDialog.setContentView(R.layout.custom_dialog_session)
                    sessionDialog.setCancelable(false)

                    val btnLogout: Button = sessionDialog.findViewById(R.id.btnLogout)
                    btnLogout.setOnClickListener(ClickHandler(sessionDialog, act, 13))
                    sessionDialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
                    sessionDialog.show()
                }

            } else {
                ToastUtils.showToast(act, anonymous.message)
            }

            return
        }

        // success path
        val isValidOtp = anonymous.data.isValidOtp
        // A true status with an invalid OTP keeps the user on this screen and shows a fixed toast.
        if (!isValidOtp) {
            ToastUtils.showToast(act, "OTP invalid")
            return
        }

        // For example, an entered OTP of " 123456 " is passed as "123456".
        val intent = Intent(act, SetNewMPinActivity::class.java).apply {
            putExtra("mobileNumber", act.mobileNumber)
            putExtra("otpSessionId", act.otpSessionId)
            // normalize OTP: trim surrounding whitespace
            putExtra("otp", act.binding.otpView.text.toString().trim())
        }

        // Finishing here keeps Back on the MPIN screen from returning to OTP entry.
        act.startActivity(intent)
        act.finish()
    }
}
