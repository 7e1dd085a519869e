/*
 * Handles the reply to a mobile-number check on the registration screen. It hides the loader
 * first. On success it opens OTP verification with the trimmed number and the OTP session id and
 * key from the response, then closes the registration screen. On failure, an error object is
 * toasted; an error code containing 2008 stores a session-timeout flag and shows a non-cancellable
 * logout dialog; any other failure toasts the server message.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Intent
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.dp777.live.R
import com.example.bidmanagement.activity.OtpVerificationActivity
import com.example.bidmanagement.activity.RegisterNewActivity
import com.example.bidmanagement.api.response.UserVerifyMobileResponse
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils
import app.util2.AppUtils
import crashreport.ToastUtils

class RegisterMobileResponseHandler(
    @JvmField val activity: RegisterNewActivity
) : (UserVerifyMobileResponse) -> Unit {

    override fun invoke(response: UserVerifyMobileResponse) {
        AppUtils.toggleLoader(activity, false)

        if (response.status) {
            val otpSessionId = response.data.otpSessionId
            val otpKey = response.data.otpKey
            RegisterNewActivity.INITIAL_VALUE
            val intent = Intent(activity, OtpVerificationActivity::class.java)
            // The number is read back from the input field, not from the response, and trimmed so
            // that spaces typed around it are not passed on.
            intent.putExtra(
                "mobileNumber",
                StringUtils.trim((activity.binding.edittextMobileNumber as AppCompatEditText).text.toString()).toString()
            )
            intent.putExtra("otpSessionId", otpSessionId)
            intent.putExtra("otpKey", otpKey)
            activity.startActivity(intent)
            // finish() removes the registration screen, so Back from OTP verification leaves the
            // flow instead of returning here.
            activity.finish()
        } else {
            val error = response.error
            when {
                error != null -> {
                    ToastUtils.showToast(activity, AndroidUtils.getErrorMessage(error, 0) as String)
                }
                StringUtils.contains(response.errorCode, "2008") -> {
                    val pref = activity.getSharedPreferences(activity.getString(R.string.app_name), 0)
                    pref.edit().apply {
                        putBoolean("session_time_out", true)
                        apply()
                    }
                    if (!activity.isFinishing) {
                        val logoutDialog = Dialog(activity)
                        logoutDialog.setContentView(R.layout.custom_dialog_session)
                        // With setCancelable(false), Back and outside taps cannot close the
                        // dialog; the user must press the logout button.
                        logoutDialog.setCancelable(false)
                        val logoutButton = logoutDialog.findViewById<Button>(R.id.btnLogout)
                        logoutButton.setOnClickListener(ClickHandler(logoutDialog, activity, 13))
                        val window = logoutDialog.window
                        if (window != null) {
                            WindowUtils.setWindowDim(0, window)
                        }
                        logoutDialog.show()
                    }
                }
                else -> {
                    ToastUtils.showToast(activity, response.message)
                }
            }
        }
    }
}
