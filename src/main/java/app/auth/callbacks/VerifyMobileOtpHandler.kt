/*
 * Handles the result of re-requesting verification from VerifyMobileActivity. On success, the
 * activity's otpSessionId and otpKey are overwritten with the new values, replacing any earlier
 * session. Unlike the register handlers, invoke makes no toggleLoader call, so nothing here
 * changes loader visibility. Failures are reported through an ordered chain: the error text, then
 * the "2008" session dialog, otherwise the API message.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.VerifyMobileActivity
import com.example.bidmanagement.api.response.UserVerifyMobileResponse
import helpers.AndroidUtils
import crashreport.ToastUtils
import ui.WindowUtils

/**
 * Handles the mobile verification (OTP resend) response on the Verify
 * Mobile screen.
 *
 *  - status = true:
 *      stores the new `otpSessionId` and `otpKey` on the activity.
 *  - status = false (otherwise): shows the error message, the session
 *    timeout dialog for error code `"2008"`, else the API message.
 */
class VerifyMobileOtpHandler(
    private val activity: VerifyMobileActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Unchecked cast: a null result or another response type throws ClassCastException.
        val response = result as UserVerifyMobileResponse
        if (response.status) {
            val sessionId = response.data.otpSessionId
            // Assigned to activity fields, so later reads on the activity see the latest session
            // id and key.
            activity.otpSessionId = sessionId
            val otpKey = response.data.otpKey
            activity.otpKey = otpKey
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
                    if (!activity.isFinishing) {
                        val dialog = Dialog(activity)
                        dialog.setContentView(R.layout.custom_dialog_session)
                        dialog.setCancelable(false)
                        val btnLogout = dialog.findViewById<Button>(R.id.btnLogout)
                        btnLogout.setOnClickListener(ClickHandler(dialog, activity, 13))
                        // The window can be null. In that case the flag call is skipped and the
                        // dialog is still shown.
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
