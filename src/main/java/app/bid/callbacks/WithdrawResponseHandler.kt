/*
 * Reports the result of a withdrawal request on WithdrawFundFragment. A successful reply builds
 * and shows an OK dialog with the withdraw_successfully text. The dialog's button is wired to
 * ClickHandler, which receives both the fragment and the dialog. A failure shows the error
 * object's text if present. Otherwise code "2008" triggers the session timeout, the
 * blacklisted-token message clears the session, and any other message is toasted. The loader is
 * not touched here.
 */
package app.bid.callbacks

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.auth.callbacks.ClickHandler
import app.coroutines.SessionManager
import com.dp777.live.R
import com.example.bidmanagement.api.response.WalletWithdrawResponseData
import com.example.bidmanagement.fragments.WithdrawFundFragment
import crashreport.ToastUtils
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils

class WithdrawResponseHandler(val fragment: WithdrawFundFragment) : (Any) -> Unit {
    override fun invoke(response: Any) {
        // A reply of any other type throws ClassCastException.
        val deposit = response as WalletWithdrawResponseData

        if (deposit.status) {
            // If the fragment is detached, activity is null and no dialog is shown.
            fragment.activity?.let { activity ->
                val dialog = Dialog(activity)
                dialog.setContentView(R.layout.custom_dialog_ok)

                // findViewById returns null when the layout lacks an id, so both views are used
                // only through ?.
                val btnOk = dialog.findViewById<AppCompatButton>(R.id.btnOk)
                val txtMessage = dialog.findViewById<AppCompatTextView>(R.id.txtMessage)

                txtMessage?.text = fragment.getString(R.string.withdraw_successfully)
                // ClickHandler gets the dialog itself, so it can work with that dialog after the
                // tap.
                btnOk?.setOnClickListener(ClickHandler(fragment, 12, dialog))

                // The window styling is applied before show(), so the dialog first appears with
                // it.
                dialog.window?.apply { WindowUtils.applyWindow(0, this) }
                dialog.show()
            }
        } else {
            deposit.error?.let {
                ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(it, 0) as String)
            } ?: run {
                when {
                    // Only reached when the reply carries no error object.
                    StringUtils.isSame(deposit.errorCode, "2008") -> {
                        AndroidUtils.editPreferences(fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)").apply { putBoolean("session_time_out", true); apply() }
                        fragment.requireContext().let { context ->
                            if (context !is Activity || !context.isFinishing) {
                                AndroidUtils.createDialog(context, R.layout.custom_dialog_session, false).apply {
                                    AndroidUtils.setupDialogButton(this, context, 13, findViewById(R.id.btnLogout))?.apply { WindowUtils.applyWindow(0, this) }
                                    show()
                                }
                            }
                        }
                    }

                    // This is checked after "2008"; a matching message clears the session instead
                    // of showing a toast.
                    StringUtils.isSame(deposit.message, "The token has been blacklisted") -> SessionManager.clearSession(fragment.requireActivity())

                    else -> ToastUtils.showToast(fragment.requireContext(), deposit.message)
                }
            }
        }
    }
}
