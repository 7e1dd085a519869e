/*
 * Turns a successful mobile-verification response on RegisterActivity into a hand-off to
 * VerifyMobileActivity. The OTP session id comes from the response. The mobile number, username
 * and MPIN are read again from the form's three inputs at this moment and trimmed, so the next
 * screen gets whatever the fields hold now. After starting the next screen this activity finishes,
 * so Back does not return to the form. Failures run the same ordered chain as the other handlers.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.RegisterActivity
import com.example.bidmanagement.activity.VerifyMobileActivity
import com.example.bidmanagement.api.response.UserVerifyMobileResponse
import app.util2.AppUtils
import helpers.AndroidUtils
import crashreport.ToastUtils
import ui.WindowUtils

/**
 * Handles the mobile verification response on the register screen.
 *
 *  - status = true:
 *      extras { mobileNumber (from mobileInput), userName (from
 *               usernameInput), mpin (from mpinInput),
 *               otpSessionId (from response.data.otpSessionId) }
 *      startActivity(VerifyMobileActivity); finish().
 *
 *  - status = false (otherwise): shows the error message, the session
 *    timeout dialog for error code `"2008"`, else the API message.
 */
class RegisterVerifyHandler(
    private val activity: RegisterActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val response = result as UserVerifyMobileResponse
        AppUtils.toggleLoader(activity, false)

        if (response.status) {
            // Read before the intent is built; response.data is used only on this success path.
            val sessionId = response.data.otpSessionId
            val intent = Intent(activity, VerifyMobileActivity::class.java).apply {
                putExtra(
                    "mobileNumber",
                    activity.binding.edittextMobileNumber.text.toString().trim(),
                )
                putExtra(
                    "userName",
                    activity.binding.edittextUserName.text.toString().trim(),
                )
                // The MPIN is trimmed like the other fields, so leading or trailing spaces typed
                // into it are not passed on.
                putExtra("mpin", activity.binding.edittextMPIN.text.toString().trim())
                putExtra("otpSessionId", sessionId)
            }
            activity.startActivity(intent)
            // Calling finish() after startActivity removes the register screen from the back stack
            // once the next screen is launched.
            activity.finish()
        } else {
            val error = response.error
            when {
                error != null -> {
                    val message = AndroidUtils.extractMessage(error, 0) as String
                    ToastUtils.showToast(activity, message)
                }

                response.errorCode.equals("2008") -> {
                    val prefs = activity.getSharedPreferences(
                        activity.getString(R.string.app_name),
                        Context.MODE_PRIVATE,
                    )
                    val editor = prefs.edit()
                    editor.putBoolean("session_time_out", true)
                    editor.apply()
                    // Skips the dialog while the activity is finishing. Below,
                    // setCancelable(false) stops Back and outside touches from dismissing it,
                    // leaving the logout button's ClickHandler as the route out.
                    if (!activity.isFinishing) {
                        val dialog = Dialog(activity)
                        dialog.setContentView(R.layout.custom_dialog_session)
                        dialog.setCancelable(false)
                        val btnLogout = dialog.findViewById<Button>(R.id.btnLogout)
                        btnLogout.setOnClickListener(ClickHandler(dialog, activity, 13))
                        dialog.window?.let { WindowUtils.tryApplyFlags(0, it) }
                        dialog.show()
                    }
                }

                else -> {
                    ToastUtils.showToast(activity, response.message)
                }
            }
        }
    }
}
