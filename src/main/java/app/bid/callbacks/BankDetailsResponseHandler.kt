/*
 * Takes the result of adding or changing bank details, always hides the loader first, and goes
 * back one screen on success. On failure it shows the first error message if there is one.
 * Otherwise an error code containing "2008" flags a session timeout and opens the session dialog,
 * and any other failure shows the response message as a toast.
 */
package app.bid.callbacks

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.widget.Button

import com.dp777.live.R
import com.example.bidmanagement.api.response.AddOrChangeBankDetailsResponse
import com.example.bidmanagement.fragments.AddOrChangeBankDetailsFragment

import ui.WindowUtils
import app.util2.AppUtils
import crashreport.ToastUtils
import functions.ClickCallback
import helpers.AndroidUtils

/** Handles the result of adding or changing bank details. **/
class BankDetailsResponseHandler(private val fragment: AddOrChangeBankDetailsFragment) :
    ClickCallback {

    override fun invoke(result: Any?): Any {
        val response = result as AddOrChangeBankDetailsResponse

        // The loader is hidden before the status is checked, so it is switched off on success and
        // failure alike.
        AppUtils.toggleLoader(
            fragment.requireContext(),
            false
        )

        if (response.status) {
            // Success leaves this fragment by going up the navigation stack.
            fragment.navController.navigateUp()

        } else {
            response.error?.let {
                ToastUtils.showToast(fragment.requireContext(), AndroidUtils.errorMessageAt(it, 0) as String)
            } ?: run {
                if (response.errorCode.contains("2008")) {
                    val editor: SharedPreferences.Editor = AndroidUtils.editPreferences(
                        fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)"
                    )
                    // The timeout flag is written with apply, which saves in the background,
                    // before the dialog is built.
                    editor.putBoolean("session_time_out", true)
                    editor.apply()

                    // The session dialog is skipped only when the context is an Activity that is
                    // already finishing.
                    if (fragment.requireContext() !is Activity || !(fragment.requireContext() as Activity).isFinishing) {
                        val dialog =
                            AndroidUtils.createDialog(
                                fragment.requireContext(),
                                R.layout.custom_dialog_session,
                                false
                            )
                        val logout = dialog.findViewById<View>(R.id.btnLogout) as Button?
                        val window = AndroidUtils.setUpDialogButton(
                            dialog,
                            fragment.requireContext(),
                            13,
                            logout
                        )
                        window?.let { WindowUtils.setWindowBackground(0, it) }
                        dialog.show()
                    }

                } else {
                    // Any other failure with no error list shows the server's message.
                    ToastUtils.showToast(fragment.requireContext(), response.message)
                }
            }
        }
        return Unit
    }
}
