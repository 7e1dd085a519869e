/*
 * Handles the reply to an MPIN login. It hides the loader; on success it stores the user's details
 * and token, then replaces the login screen with the dashboard. On failure it takes one outcome in
 * order: an error object shows its message, an error code containing 2008 shows a non-cancellable
 * logout dialog, a blacklisted-token message clears the session, and anything else toasts the
 * server message.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Intent
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.api.response.LoginWithMpinResponse
import app.bid.callbacks.ActivityUtils
import prefs.PreferenceStore
import helpers.AndroidUtils
import app.util.ContextUtils
import strings.StringUtils
import ui.WindowUtils
import app.util2.AppUtils
import app.coroutines.SessionManager
import crashreport.ToastUtils

class LoginWithMpinResponseHandler(
    @JvmField val activity: LoginWithOtpActivity
) : (LoginWithMpinResponse) -> Unit {

    override fun invoke(response: LoginWithMpinResponse) {
        AppUtils.toggleLoader(activity, false)

        if (response.status) {
            val activityB = activity
            ActivityUtils.init(activityB)

            PreferenceStore.putString("mobileNumber", response.data.user.mobile)
            PreferenceStore.putString("refererCode", response.data.user.refererCode)
            PreferenceStore.putInt(response.data.user.id, "id")
            // The MPIN saved is the one typed on the activity, not a value from the response.
            PreferenceStore.putString("mpin", activityB.mpin)
            PreferenceStore.putString("userName", response.data.user.username)
            PreferenceStore.putString("", response.data.token)
            ContextUtils.saveToken(activityB, response.data.token)
            ContextUtils.setLoggedInFlag(activityB, "is_logged_in")

            // Calling finish() after startActivity drops the login screen from the back stack, so
            // Back from the dashboard does not return to it.
            activityB.startActivity(Intent(activityB, DashboardActivity::class.java))
            activityB.finish()
        } else {
            val error = response.error
            when {
                // The branches are checked in order, so a response with both an error object and
                // code 2008 only shows the error toast.
                error != null -> {
                    ToastUtils.showToast(activity, AndroidUtils.getErrorMessage(error, 0) as String)
                }
                StringUtils.contains(response.errorCode, "2008") -> {
                    // The session-timeout flag is written before the finishing check, so it is
                    // stored even when no dialog appears.
                    val pref = activity.getSharedPreferences(activity.getString(R.string.app_name), 0)
                    pref.edit().apply {
                        putBoolean("session_time_out", true)
                        apply()
                    }
                    // Skips the dialog when the activity is already finishing, since its window
                    // may be going away.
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
                StringUtils.contains(response.message, "The token has been blacklisted") -> {
                    LoginWithOtpActivity.DEFAULT_INT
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
