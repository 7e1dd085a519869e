/*
 * Handles a mobile-verification reply on the OTP login screen. It hides the progress bar. On
 * success it opens the set-new-PIN screen with the mobile number and the returned OTP session id,
 * then finishes this screen. On failure, in order: an error object is toasted, an error code with
 * 2008 stores a session-timeout flag and shows a logout dialog, a blacklisted-token message clears
 * the session, and otherwise the server message is toasted.
 */
package app.auth.callbacks

import android.content.Intent
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.activity.SetNewPinActivity
import com.example.bidmanagement.api.response.UserVerifyMobileResponse
import android.app.Dialog
import android.widget.Button
import com.dp777.live.R
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils
import app.coroutines.SessionManager
import crashreport.ToastUtils

class VerifyMobileResponseHandler(
    @JvmField val activity: LoginWithOtpActivity
) : (UserVerifyMobileResponse) -> Unit {

    override fun invoke(response: UserVerifyMobileResponse) {
        activity.binding.progressBar.visibility = 8

        if (response.status) {
            val intent = Intent(activity, SetNewPinActivity::class.java)
            intent.addFlags(335544320)
            intent.addFlags(1073741824)
            // The extra keys here are mobile and otp_session_id, not the mobileNumber and
            // otpSessionId keys used by the registration handler, so the receiving screen must
            // read these names.
            intent.putExtra("mobile", activity.mobileNumber)
            intent.putExtra("otp_session_id", response.data.otpSessionId)
            activity.startActivity(intent)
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
                // This branch matches the message text, not the error code; the session is cleared
                // with no toast or navigation here.
                StringUtils.contains(response.message, "The token has been blacklisted") -> {
                    activity.viewModel
                    SessionManager.clearSession(activity.applicationContext)
                }
                else -> {
                    ToastUtils.showToast(activity, response.message)
                }
            }
        }
    }
}
