/*
 * Handles the wallet deposit status reply for AddFundFragment by hiding the loader and then either
 * ending status polling on a final result or sending a failed reply to one of several error
 * reactions. Polling runs as fragment.pollRunnable on fragment.mainHandler. This handler only ever
 * removes that runnable, so any reply it does not treat as final leaves the next scheduled check
 * in place.
 */
package app.bid.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.Window
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.coroutines.SessionManager
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.WalletDepositStatusResponse
import com.example.bidmanagement.fragments.AddFundFragment
import crashreport.ToastUtils
import helpers.AndroidUtils
import ui.WindowUtils

class DepositStatusResponseHandler(private val fragment: AddFundFragment) : (WalletDepositStatusResponse) -> Unit {
    override fun invoke(response: WalletDepositStatusResponse) {
        AppUtils.toggleLoader(fragment.requireContext(), false)
        var updatedStatus: String?
        if (response.status) {
            // A successful reply with a null data.status does nothing further. Only SUCCESS and
            // FAILED cancel the pending poll, so any other value leaves it untouched.
            if (response.data.status != null) {
                updatedStatus = response.data.status
                if (updatedStatus == "SUCCESS") {
                    val activity = fragment.activity
                    // The dialog needs a host activity. If the fragment has none, no dialog is
                    // shown, but polling is still cancelled below.
                    if (activity != null) {
                        val dialog = Dialog(activity)
                        dialog.setContentView(R.layout.custom_dialog_ok)
                        val okButton = dialog.findViewById<AppCompatButton>(R.id.btnOk)
                        val txtMessage = dialog.findViewById<AppCompatTextView>(R.id.txtMessage)
                        txtMessage?.text = fragment.getString(R.string.fund_deposit_successfully)
                        okButton?.setOnClickListener(
                            PaymentDialogClickListener(
                                fragment, dialog, 2
                            )
                        )
                        val window = dialog.window
                        if (window != null) {
                            WindowUtils.applyAnimation(0, window)
                        }
                        dialog.show()
                    }
                    fragment.mainHandler.removeCallbacks(fragment.pollRunnable)
                } else if (response.data.status == "FAILED") {
                    fragment.mainHandler.removeCallbacks(fragment.pollRunnable)
                }
            }
        } else {
            // Every unsuccessful reply cancels the pending poll before the error is reported, so
            // no status check stays queued on the error path.
            fragment.mainHandler.removeCallbacks(fragment.pollRunnable)
            // Only the first match acts: an error object, then an errorCode containing 2008, then
            // the blacklisted-token message, else the plain message is toasted. The cast throws if
            // getErrorMessage returns anything but a String.
            if (response.error != null) {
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
                // The dialog is skipped only when the context is an activity that is already
                // finishing, where showing a window can fail. A non-activity context always gets
                // it.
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
                SessionManager.clearSession(fragment.requireContext())
            } else {
                ToastUtils.show(fragment.requireContext(), response.message)
            }
        }
    }
}
