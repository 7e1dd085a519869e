/*
 * Handles the user-details response for DashboardActivity. On success it copies the mobile number,
 * referrer code, id and user name from data into PreferenceStore; it does not navigate or change
 * the loader. On failure it checks, in order, a structured error, a timeout code containing
 * "2008", and a blacklisted-token message that clears the session through SessionManager. Any
 * other failure shows the server message as a toast.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.widget.Button
import app.coroutines.SessionManager
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.api.response.GetUserDetailsResponse
import crashreport.ToastUtils
import app.bid.callbacks.ActivityUtils
import kotlin.jvm.internal.Lambda
import prefs.PreferenceStore
import helpers.AndroidUtils
import ui.WindowUtils

class UserDetailsCallback(
    @JvmField val activity: DashboardActivity
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        val anonymous = response as GetUserDetailsResponse

        val act = this.activity

        if (anonymous.status) {
            // This binds the store to this activity before the writes below.
            ActivityUtils.initPreferences(act)

            // --- Save Preferences ---
            PreferenceStore.putString("mobileNumber", anonymous.data.mobile)

            PreferenceStore.putString("refererCode", anonymous.data.refererCode)

            PreferenceStore.putInt(anonymous.data.id, "id")

            PreferenceStore.putString("userName", anonymous.data.username)

            return
        }

        // --- Handle Error Scenarios ---
        val errorAny = anonymous.error

        // A non-null error wins over every other branch, so the timeout code and the message are
        // checked only when it is null.
        when {
            // 1. Standard structured error
            errorAny != null -> {
                val msg = AndroidUtils.errorMessage(errorAny, 0)
                ToastUtils.showToast(act, msg as String)
            }

            // 2. Session timeout case
            anonymous.errorCode.contains("2008") -> {
                // The timeout flag is persisted before the dialog and is written even if the
                // activity is finishing.
                val prefs = act.getSharedPreferences(
                    act.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                )
                prefs.edit().apply {
                    putBoolean("session_time_out", true)
                    apply()
                }

                if (!act.isFinishing) {
                    // The dialog cannot be cancelled, so the logout button and its ClickHandler
                    // are the only way out.
                    val sessionDialog = Dialog(act).apply {
                        setContentView(R.layout.custom_dialog_session)
                        setCancelable(false)

                        val btn = findViewById<Button>(R.id.btnLogout)
                        btn.setOnClickListener(ClickHandler(this, act, 13))
                    }
                    sessionDialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
                    sessionDialog.show()
                }
            }

            // 3. Token blacklisted
            anonymous.message.contains("The token has been blacklisted") -> {
                // fails fast if the view model was never initialized
                act.viewModel
                // This branch shows no toast and is reached only when the message contains that
                // exact text.
                SessionManager.clearSession(act.applicationContext)
            }

            // 4. Default fallback
            else -> {
                ToastUtils.showToast(act, anonymous.message)
            }
        }
    }
}
