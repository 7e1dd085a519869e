/*
 * Takes the wallet deposit reply for AddFundFragment and, on success, hands the payment to an
 * external UPI app. The returned transactionId is kept on the fragment as transactionReference.
 * The returned intent string is opened through a chooser with startActivityForResult, so the
 * outcome returns to the fragment's result callback with request code 0. Failures follow the same
 * error chain as the other handlers.
 */
package app.bid.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.Window
import android.widget.Button
import app.coroutines.SessionManager
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.WalletDepositResponse
import com.example.bidmanagement.fragments.AddFundFragment
import crashreport.ToastUtils
import helpers.AndroidUtils
import ui.WindowUtils

class UpiPaymentResponseHandler(private val fragment: AddFundFragment) :
    (WalletDepositResponse) -> Unit {
    override fun invoke(response: WalletDepositResponse) {
        AppUtils.toggleLoader(fragment.requireContext(), false)
        if (response.status) {
            // This is saved before the intent check, so the reference is kept even when no payment
            // app is launched.
            fragment.transactionReference = response.data.transactionId
            val uri = response.data.intent
            // A null intent ends the success path silently: no app opens and no message is shown.
            if (uri != null) {
                val parsedUri: Uri = Uri.parse(uri)
                val intent: Intent = Intent(Intent.ACTION_VIEW)
                intent.data = parsedUri
                // The chooser offers the installed apps that can view the URI, under the title Pay
                // with.
                val chooser: Intent = Intent.createChooser(intent, "Pay with")
                // Starting an intent nothing can handle throws ActivityNotFoundException, so this
                // check falls back to a toast instead.
                if (chooser.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivityForResult(chooser, 0)
                } else {
                    ToastUtils.show(
                        fragment.requireContext(),
                        "No UPI app found, please install one to continue"
                    )
                }
            }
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
            // The session dialog is shown unless the context is an activity already finishing.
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
            // requires the view model to be available
            fragment.viewModel
            SessionManager.clearSession(fragment.requireActivity())
        } else {
            ToastUtils.show(fragment.requireContext(), response.message)
        }
    }
}
