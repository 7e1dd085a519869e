/*
 * Reacts to the result of the mobile-number availability request on RegisterActivity. A successful
 * response moves the form from the mobile field to the username field, and a failed one is
 * reported to the user. The handler is a function object over Any?, so the caller passes the raw
 * result and invoke casts it. invoke hides the loader, then either swaps the visible field and
 * title or runs an ordered failure chain: error text, the "2008" session dialog with its stored
 * flag, or the API message.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.RegisterActivity
import com.example.bidmanagement.api.response.UserMobileTakenResponse
import app.util2.AppUtils
import helpers.AndroidUtils
import crashreport.ToastUtils
import ui.WindowUtils

/**
 * Handles the mobile-number check response on the register screen.
 *
 *  - status = true:
 *      hide [binding.mobileInput]
 *      show [binding.usernameInput]
 *      [binding.titleText].text = "Enter Username"
 *      mobileInput.clearFocus() → focusableInTouchMode = true →
 *      usernameInput.requestFocus()
 *  - status = false (otherwise): shows the error message, the session
 *    timeout dialog for error code `"2008"`, else the API message.
 */
class RegisterMobileCheckHandler(
    private val activity: RegisterActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Unchecked cast: a null result or any other type throws ClassCastException here, before
        // the loader is touched.
        val response = result as UserMobileTakenResponse
        // Runs before branching, so the loader is turned off on success and on every failure path.
        AppUtils.toggleLoader(activity, false)

        if (response.status) {
            activity.binding.edittextMobileNumber.visibility = android.view.View.GONE
            activity.binding.edittextUserName.visibility = android.view.View.VISIBLE
            activity.binding.textviewTitle.text = activity.getString(R.string.enter_username)
            // Focus is cleared from the hidden mobile field. The username field is made focusable
            // in touch mode first, because requestFocus does not move focus to a view that is not
            // focusable in touch mode while the device is in touch mode.
            activity.binding.edittextMobileNumber.clearFocus()
            activity.binding.edittextUserName.isFocusableInTouchMode = true
            activity.binding.edittextUserName.requestFocus()
        } else {
            val error = response.error
            // Branches are tried in order. A non-null error wins even when errorCode is "2008",
            // and the API message is shown only when neither of those matches.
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
