/*
 * Handles the mobile-verification response for OtpVerificationActivity after hiding the loader.
 * Failures are reported as a structured error toast, as the session-timeout flag and dialog, or as
 * the server message. On success it stores the OTP session id and OTP key on the activity and
 * prefills the OTP field with the key. OtpVerifyCallback later reads the session id and the
 * trimmed field text from that same activity.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.dp777.live.R
import com.example.bidmanagement.activity.OtpVerificationActivity
import com.example.bidmanagement.api.response.UserVerifyMobileResponse
import crashreport.ToastUtils
import kotlin.jvm.internal.Lambda
import helpers.AndroidUtils
import ui.WindowUtils
import app.util2.AppUtils

class VerifyMobileCallback(
    @JvmField val activity: OtpVerificationActivity
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        val anonymous = response as UserVerifyMobileResponse

        val act = this.activity

        // hide loader
        AppUtils.showLoader(act, false)

        if (!anonymous.status) {

            val errorAny = anonymous.error

            if (errorAny != null) {
                val message = AndroidUtils.errorMessage(errorAny, 0)
                ToastUtils.showToast(act, message as String)
            } else if (anonymous.errorCode.contains("2008")) {
                // Reached only when error is null. The flag is persisted in preferences named
                // after the app_name string.
                val prefs = act.getSharedPreferences(act.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                )

                prefs.edit().apply {
                    putBoolean("session_time_out", true)
                    apply()
                }

                if (!act.isFinishing) {
                    // This is skipped while the activity is finishing. The dialog cannot be
                    // cancelled, so the logout button handled by ClickHandler is the only way out.
                    val sessionDialog = Dialog(act)
                    sessionDialog.setContentView(R.layout.custom_dialog_session)
                    sessionDialog.setCancelable(false)

                    val btnLogout = sessionDialog.findViewById<Button>(R.id.btnLogout)
                    btnLogout.setOnClickListener(ClickHandler(sessionDialog, act, 13))
                    sessionDialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
                    sessionDialog.show()
                }

            } else {
                ToastUtils.showToast(act, anonymous.message)
            }

            return
        }
        val otpId = anonymous.data.otpSessionId
        // The session id is assigned outside the try, so it is kept even if reading the key or
        // filling the field throws.
        act.otpSessionId = otpId
        try {
            val otpKey = anonymous.data.otpKey
            act.otpKey = otpKey
            // BufferType.EDITABLE keeps the prefilled text editable, so the user can change it
            // before it is submitted.
            act.binding.otpView.setText(anonymous.data.otpKey, TextView.BufferType.EDITABLE)
        } catch (e: Exception) {
            // prefilling the OTP is best effort; failures are ignored
        }
    }
}
