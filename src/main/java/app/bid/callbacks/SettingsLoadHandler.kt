/*
 * Loads the user's settings into the settings screen's switches and language radio buttons. The
 * loader is turned off before the response is inspected, so it is hidden on success and on every
 * failure branch. On success the settings list is searched by key for the main notification, game
 * notification and active language entries, and only the value "1" turns a switch on or picks
 * English. Failures are handled through the error object, the session-timeout dialog, a session
 * clear or a toast.
 */
package app.bid.callbacks

import android.app.Activity
import android.widget.Button
import callbacks.ClickCallback
import app.coroutines.SessionManager
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.UserSettingsResponse
import com.example.bidmanagement.fragments.SettingsFragment
import crashreport.ToastUtils

class SettingsLoadHandler(val fragment: SettingsFragment): ClickCallback {

    override fun invoke(value: Any) {
        val response = value as UserSettingsResponse

        AppUtils.toggleLoader(fragment.requireContext(), false)

        if (response.status) {

            val data = response.data
            // Each filter keeps every entry with that key, and only the first match is used below.
            // If a key is missing, its value is treated as anything other than "1".
            val list1 = data.filter { it.key == "MAIN_NOTIFICATION" }
            val list2 = data.filter { it.key == "GAME_NOTIFICATION" }
            val list3 = data.filter { it.key == "ACTIVE_LANGUAGE" }


            val binding = fragment.binding

            // The comparison is exact on the string, so values such as "0", "true" or " 1" all
            // leave the switch off.
            binding.switchMainNotification.isChecked = list1.firstOrNull()?.value == "1"
            binding.switchGameNotification.isChecked = list2.firstOrNull()?.value == "1"

            // Language is a two-way choice: "1" checks English and any other value checks Hindi,
            // so one of the two radio buttons is set on every successful load.
            if (list3.firstOrNull()?.value == "1") {
                binding.radioEnglish.isChecked = true
            } else {
                binding.radioHindi.isChecked = true
            }


        } else if (response.error != null) {

            ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(response.error, 0) as String)

        } else if (StringUtils.equalsText(response.errorCode, "2008")) {

            // 2008: session timed out, show the logout dialog
            val prefs =
                AndroidUtils.getPreferences(fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)")
            prefs.putBoolean("session_time_out", true)
            prefs.apply()

            val ctx = fragment.requireContext()
            if (ctx !is Activity || !ctx.isFinishing) {
                val dialog = AndroidUtils.createDialog(ctx, R.layout.custom_dialog_session, false)
                val layoutParams = AndroidUtils.setDialogWindow(
                    dialog,
                    ctx,
                    13,
                    dialog.findViewById<Button>(R.id.btnLogout)
                )
                if (layoutParams != null) {
                    WindowUtils.applyWindowAnimation(0, layoutParams)
                }
                dialog.show()
            }

        } else if (StringUtils.equalsText(response.message, "The token has been blacklisted")) {

            fragment.viewModel
            SessionManager.clearSession(fragment.requireActivity())

        } else {
            ToastUtils.showToast(fragment.requireContext(),response.message)
        }


    }
}
