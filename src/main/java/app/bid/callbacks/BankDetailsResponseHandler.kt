package app.bid.callbacks

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.widget.Button

import com.dp777.live.R
import com.example.bidmanagement.api.response.AddOrChangeBankDetailsResponse
import com.example.bidmanagement.fragments.AddOrChangeBankDetailsFragment

import views.WindowUtils
import app.util2.AppUtils
import crashreport.ToastUtils
import functions.ClickCallback
import helpers.AndroidUtils

/** Handles the result of adding or changing bank details. **/
class BankDetailsResponseHandler(private val fragment: AddOrChangeBankDetailsFragment) :
    ClickCallback {

    override fun invoke(result: Any?): Any {
        val response = result as AddOrChangeBankDetailsResponse

        // The loader is hidden first so it is dismissed on every outcome, success or failure.
        AppUtils.toggleLoader(
            fragment.R(),
            false
        )

        if (response.status) {
            // On success the screen pops back off the navigation stack.
            fragment.navController.o()

        } else {
            // A non-null error list takes precedence; only its first message is shown.
            response.error?.let {
                ToastUtils.showToast(fragment.R(), AndroidUtils.errorMessageAt(it, 0) as String)
            } ?: run {
                // Code 2008 means the session expired: the flag is saved, then the logout dialog
                // is shown unless the activity is finishing.
                if (la.k_2.C0(response.errorCode, "2008")) {
                    val editor: SharedPreferences.Editor = AndroidUtils.editPreferences(
                        fragment.R(), R.string.app_name, 0, "getSharedPreferences(...)"
                    )
                    editor.putBoolean("session_time_out", true)
                    editor.apply()

                    if (fragment.R() !is Activity || !(fragment.R() as Activity).isFinishing) {
                        val dialog =
                            AndroidUtils.createDialog(
                                fragment.R(),
                                R.layout.custom_dialog_session,
                                false
                            )
                        val logout = dialog.findViewById<View>(R.id.btnLogout) as Button?
                        val window = AndroidUtils.setUpDialogButton(
                            dialog,
                            fragment.R(),
                            13,
                            logout
                        )
                        window?.let { WindowUtils.setWindowBackground(0, it) }
                        dialog.show()
                    }

                } else {
                    ToastUtils.showToast(fragment.R(), response.message)
                }
            }
        }
        return Unit
    }
}
