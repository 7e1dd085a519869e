/*
 * Stores a refreshed auth token for HomeFragment, or reacts to a failed refresh. On success the
 * new token is written both to PreferenceStore and to the app's private SharedPreferences under
 * user_token. On failure the shared error chain runs, ending with clearing the session when the
 * message says the token has been blacklisted. This handler never touches the loader.
 */
package app.bid.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.Window
import android.widget.Button
import app.coroutines.SessionManager
import com.dp777.live.R
import com.example.bidmanagement.api.response.RefreshTokenResponse
import com.example.bidmanagement.fragments.HomeFragment
import crashreport.ToastUtils
import helpers.AndroidUtils
import prefs.PreferenceStore
import ui.WindowUtils

class RefreshTokenResponseHandler(private val fragment: HomeFragment) : (RefreshTokenResponse) -> Unit {
    override fun invoke(response: RefreshTokenResponse) {
        if (response.status) {
            ActivityUtils.init(fragment.requireContext())
            PreferenceStore.put("", response.data.newToken)
            val tokenEditor: SharedPreferences.Editor = AndroidUtils.getPreferencesEditor(
                fragment.requireContext(), R.string.app_name, Context.MODE_PRIVATE, "getSharedPreferences(...)"
            )
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so reads in this process see the new token immediately.
            tokenEditor.putString("user_token", response.data.newToken)
            tokenEditor.apply()
        } else if (response.error != null) {
            ToastUtils.show(
                fragment.requireContext(),
                AndroidUtils.getErrorMessage(response.error!!, 0) as String
            )
        } else if (response.errorCode.contains("2008")) {
            val preferenceEditor: SharedPreferences.Editor = AndroidUtils.getPreferencesEditor(
                fragment.requireContext(), R.string.app_name, Context.MODE_PRIVATE, "getSharedPreferences(...)"
            )
            preferenceEditor.putBoolean(
                "session_time_out",
                true
            )
            preferenceEditor.apply()
            val context: Context = fragment.requireContext()
            // The session dialog is shown unless the context is an activity already finishing,
            // where adding a window can fail.
            if (context !is Activity || !context.isFinishing) {
                val dialog: Dialog = AndroidUtils.createDialog(
                    context,
                    R.layout.custom_dialog_session,
                    false
                )
                val window: Window? = AndroidUtils.setupDialogWindow(
                    dialog,
                    context,
                    13,
                    dialog.findViewById<Button>(R.id.btnLogout)
                )
                if (window != null) {
                    WindowUtils.applyAnimation(0, window)
                }
                dialog.show()
            }
        } else if (response.message.contains("The token has been blacklisted")) {
            // requires the view model to be initialised
            fragment.viewModel
            SessionManager.clearSession(fragment.requireActivity())
        } else {
            ToastUtils.show(fragment.requireContext(), response.message)
        }
    }
}
