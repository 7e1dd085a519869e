/*
 * Moves the register form from the username step to the MPIN step on RegisterActivity once the
 * username check succeeds, and reports the failure otherwise. invoke casts the raw result, hides
 * the loader, then either swaps the visible field and title or runs the ordered failure chain. The
 * swap only hides the username field and does not clear its text, which RegisterVerifyHandler
 * later reads back from the same binding.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.RegisterActivity
import com.example.bidmanagement.api.response.UsernameTakenResponse
import app.util2.AppUtils
import helpers.AndroidUtils
import crashreport.ToastUtils
import ui.WindowUtils

/**
 * Handles the username check response on the register screen.
 *
 *  - status = true:
 *      hide [binding.usernameInput]
 *      show [binding.mpinInput]
 *      [binding.titleText].text = "Enter MPIN"
 *      usernameInput.clearFocus() → focusableInTouchMode = true →
 *      mpinInput.requestFocus()
 *  - status = false (otherwise): shows the error message, the session
 *    timeout dialog for error code `"2008"`, else the API message.
 */
class RegisterUsernameCheckHandler(
    private val activity: RegisterActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val response = result as UsernameTakenResponse
        AppUtils.toggleLoader(activity, false)

        if (response.status) {
            // GONE rather than INVISIBLE, so the username field also gives up its layout space to
            // the MPIN field.
            activity.binding.edittextUserName.visibility = android.view.View.GONE
            activity.binding.edittextMPIN.visibility = android.view.View.VISIBLE
            activity.binding.textviewTitle.text = activity.getString(R.string.enter_mpin)
            activity.binding.edittextUserName.clearFocus()
            // Made focusable in touch mode before requestFocus; otherwise the request would not
            // move focus while the device is in touch mode.
            activity.binding.edittextMPIN.isFocusableInTouchMode = true
            activity.binding.edittextMPIN.requestFocus()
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
                    // Skips the dialog when the activity is finishing, since a dialog needs a live
                    // activity window. The preference flag above is still saved.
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
