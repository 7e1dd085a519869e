/*
 * Handles the MPIN response for SetNewPinActivity after hiding the loader. On success it opens
 * LoginWithOtpActivity and finishes the current screen. Failures are checked in a fixed order: a
 * structured error object comes first, then an error code containing "2008" sets the
 * session-timeout flag and shows a blocking dialog, and anything else shows the server message as
 * a toast.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.activity.SetNewPinActivity
import com.example.bidmanagement.api.response.LoginWithMpinResponse
import crashreport.ToastUtils
import kotlin.jvm.internal.Lambda
import helpers.AndroidUtils
import ui.WindowUtils
import app.util2.AppUtils

class LoginWithMpinCallback(@JvmField val activity: SetNewPinActivity) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        // The cast throws ClassCastException if any other response type is passed in.
        val responseMpin = response as LoginWithMpinResponse

        val act = this.activity

        AppUtils.showLoader(act, false)

        // --- Success Path ---
        if (responseMpin.status) {
            act.startActivity(Intent(act, LoginWithOtpActivity::class.java))
            act.finish()
            return
        }

        // --- Error Path ---
        val errorAny = responseMpin.error

        // 1) Structured error
        if (errorAny != null) {
            val msg = AndroidUtils.errorMessage(errorAny, 0)
            // The cast throws ClassCastException if errorMessage returns something other than a
            // String.
            ToastUtils.showToast(act, msg as String)
            return
        }

        // 2) Session timeout
        if (responseMpin.errorCode.contains("2008")) {

            // Reached only when error is null. The flag goes into preferences named after the
            // app_name string, and it is written even when no dialog can be shown.
            val prefs = act.getSharedPreferences(act.getString(R.string.app_name), Context.MODE_PRIVATE)

            prefs.edit().apply {
                putBoolean("session_time_out", true)
                apply()
            }

            // Show dialog if not finishing
            if (!act.isFinishing) {
                // setCancelable(false) blocks Back and outside taps, so the logout button, handled
                // by ClickHandler, is the only way out of the dialog.
                val sessionDialog = Dialog(act).apply {
                    setContentView(R.layout.custom_dialog_session)
                    setCancelable(false)

                    findViewById<Button>(R.id.btnLogout).setOnClickListener(ClickHandler(this, act, 13))
                }

                sessionDialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
                sessionDialog.show()
            }
            return
        }

        ToastUtils.showToast(act, responseMpin.message)
    }
}
