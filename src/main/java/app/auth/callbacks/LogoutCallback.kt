/*
 * Handles the logout response for DashboardActivity. On success it reads the values that must
 * outlive logout (mobile number, MPIN, user name, a saved token and a retained integer), wipes
 * storage with ContextUtils.clearStorage, writes those values back, and opens
 * LoginWithOtpActivity. On failure it checks, in order, a structured error, the session-timeout
 * code, and a blacklisted-token message that clears the session through SessionManager. Any other
 * failure shows the server message as a toast.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import app.coroutines.SessionManager
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.api.response.LogoutResponse
import crashreport.ToastUtils
import app.util.ContextUtils
import app.bid.callbacks.ActivityUtils
import kotlin.jvm.internal.Lambda
import prefs.PreferenceStore
import helpers.AndroidUtils
import ui.WindowUtils
import app.util2.AppUtils

class LogoutCallback(
    @JvmField val activity: DashboardActivity
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        val logoutResponse = response as LogoutResponse
        val anonymous = activity

        if (logoutResponse.status) {
            // initPreferences runs before every PreferenceStore access and again after clearing,
            // so the store is bound to this activity for each read and write.
            ActivityUtils.initPreferences(anonymous)
            val mobile = PreferenceStore.getString("mobileNumber")
            ActivityUtils.initPreferences(anonymous)
            val mpin = PreferenceStore.getString("mpin")

            ActivityUtils.initPreferences(anonymous)
            val user = PreferenceStore.getString("userName")
            val token = ContextUtils.getSavedValue(anonymous)
            ActivityUtils.initPreferences(anonymous)
            val id = AppUtils.retainedPrefKey
            val savedId = PreferenceStore.getInt(id)

            // Every kept value is read before this call and written back after it, so the reads
            // must stay above this line.
            ContextUtils.clearStorage(anonymous)
            ActivityUtils.initPreferences(anonymous)

            // Restore important values
            PreferenceStore.putString("mobileNumber", mobile!!)

            // Each !! throws NullPointerException if that value was missing, and by then
            // clearStorage has already run.
            PreferenceStore.putString("mpin", mpin!!)

            PreferenceStore.putString("userName", user!!)

            PreferenceStore.putString("", token!!)

            PreferenceStore.putInt(savedId, id)

            // The token read through getSavedValue is also handed back to ContextUtils.saveValue.
            ContextUtils.saveValue(anonymous, token)

            // CLEAR_TOP removes activities above an existing login instance, and NO_HISTORY keeps
            // the login screen off the back stack once the user leaves it.
            Intent(anonymous, LoginWithOtpActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                anonymous.startActivity(this)
            }

            // Finishing the dashboard keeps Back from returning to it after logout.
            anonymous.finish()
            return
        }

        // --------- Error Handling ---------
        val error = logoutResponse.error

        // The branches are tried in order, so a non-null error hides both the timeout code and the
        // message checks.
        when {
            // 1. Structured API error
            error != null -> {
                val msg = AndroidUtils.errorMessage(error, 0)
                ToastUtils.showToast(anonymous, msg as String)
            }

            // 2. Session timeout
            logoutResponse.errorCode.contains("2008") -> {
                // The timeout flag is persisted before the dialog, so it is stored even when the
                // activity is finishing and no dialog appears.
                val prefs = anonymous.getSharedPreferences(
                    anonymous.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                )

                prefs.edit().apply {
                    putBoolean("session_time_out", true)
                    apply()
                }

                if (!anonymous.isFinishing) {
                    // The dialog cannot be cancelled, so its logout button, handled by
                    // ClickHandler, is the only exit.
                    val sessionDialog = Dialog(anonymous).apply {
                        setContentView(R.layout.custom_dialog_session)
                        setCancelable(false)

                        findViewById<Button>(R.id.btnLogout).setOnClickListener(ClickHandler(this, anonymous, 13))
                    }

                    sessionDialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
                    sessionDialog.show()
                }
            }

            // 3. Token blacklisted
            logoutResponse.message.contains("The token has been blacklisted") -> {
                // fails fast if the view model was never initialized
                anonymous.viewModel
                // This branch is reached only when the message contains that exact text, and it
                // shows no toast.
                SessionManager.clearSession(anonymous.applicationContext)
            }

            // 4. Other errors
            else -> {
                ToastUtils.showToast(anonymous, logoutResponse.message)
            }
        }
    }
}
