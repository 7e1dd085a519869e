/*
 * Handles the username availability result on RegisterNewActivity, where a successful response
 * needs no screen change: invoke only hides the loader in that case. A failed response is reported
 * through an ordered chain: the error text, then the "2008" session dialog with its stored flag,
 * otherwise the API message.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.RegisterNewActivity
import com.example.bidmanagement.api.response.UsernameTakenResponse
import app.util2.AppUtils
import helpers.AndroidUtils
import crashreport.ToastUtils
import ui.WindowUtils

/**
 * Handles the username check response on the new register screen.
 *
 * Only a failed `status` is acted on: shows the error message, the
 * session timeout dialog for error code `"2008"`, else the API message.
 */
class RegisterNewUsernameCheckHandler(
    private val activity: RegisterNewActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val response = result as UsernameTakenResponse
        AppUtils.toggleLoader(activity, false)

        // Nothing besides the loader call above happens when status is true.
        if (!response.status) {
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
                    // The flag goes into the preferences file named by R.string.app_name. apply()
                    // updates memory at once and writes to disk in the background. The flag is
                    // written even when the activity is finishing and no dialog follows.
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
