package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.VerifyMobileActivity
import com.example.bidmanagement.api.response.RegisterResponse
import app.bid.callbacks.ActivityUtils
import helpers.AndroidUtils
import prefs.PreferenceStore
import app.util.ContextUtils
import crashreport.ToastUtils
import ui.WindowUtils

/**
 * Handles the register response on the Verify Mobile screen.
 *
 *  - status = true:
 *      stores the token, mobile number, MPIN and username, marks the
 *      user as logged in, saves the token and the `"is_logged_in"` flag,
 *      then opens DashboardActivity and finishes.
 *
 *  - status = false (otherwise): shows the error message, the session
 *    timeout dialog for error code `"2008"`, else the API message.
 */
class VerifyMobileRegisterHandler(
    private val activity: VerifyMobileActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Expects a RegisterResponse; the loader is not toggled here.
        val response = result as RegisterResponse
        if (response.status) {
            // The store is bound to the context before any value is stored.
            ActivityUtils.init(activity)
            // The token is stored under an empty key and also saved through ContextUtils below.
            PreferenceStore.put("", response.data.token)
            PreferenceStore.put("mobileNumber", activity.mobileNumber)
            PreferenceStore.put("mpin", activity.mpin)
            PreferenceStore.put("userName", activity.userName)
            // The logged-in mark is set only after all user fields are stored.
            PreferenceStore.setLoggedIn(true)
            ContextUtils.saveToken(activity, response.data.token)
            ContextUtils.saveFlag(activity, "is_logged_in")
            val intent = Intent(activity, DashboardActivity::class.java)
            activity.startActivity(intent)
            // Finishing after launching the dashboard keeps the verify screen off the back stack.
            activity.finish()
        } else {
            val error = response.error
            // A non-null error takes priority over code "2008", then the API message.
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
                    // The dialog is built only while the activity is not finishing.
                    if (!activity.isFinishing) {
                        val dialog = Dialog(activity)
                        dialog.setContentView(R.layout.custom_dialog_session)
                        // The dialog is not cancellable, so the user must tap logout.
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
