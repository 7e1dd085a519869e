/*
 * Loads the bank-change history reply into BankChangesHistoryFragment's list. On success the
 * fragment's shared bankChanges list is refilled, and only then is its adapter told to redraw. On
 * failure the error object's text is shown if there is one; otherwise code "2008" sets the
 * session-timeout flag and shows the session dialog, and any other code toasts the message. The
 * loader is hidden first in every case.
 */
package app.bid.callbacks

import android.app.Activity
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.BankChangesHistoryResponse
import com.example.bidmanagement.fragments.BankChangesHistoryFragment
import crashreport.ToastUtils
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils

class BankChangesResponseHandler(val fragment: BankChangesHistoryFragment) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val bankResponse = response as BankChangesHistoryResponse
        AppUtils.toggleLoader(fragment.requireContext(), false)
        if (bankResponse.status) {
            val items = bankResponse.data
            // A null or empty data list leaves the current rows untouched rather than clearing
            // them, so an earlier history stays on screen.
            if (items != null && items.isNotEmpty()) {
                // Clearing first means a repeated reply replaces the rows rather than appending
                // duplicates.
                fragment.bankChanges.clear()
                fragment.bankChanges.addAll(items)
                // notifyDataSetChanged redraws every row because the whole list was swapped.
                fragment.adapter.notifyDataSetChanged()
            }
        } else {
            // An error object wins; errorCode and message are only read when it is null.
            bankResponse.error?.let {
                ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(it, 0) as String)
            } ?: run {
                if (StringUtils.isSame(bankResponse.errorCode, "2008")) {
                    AndroidUtils.editPreferences(fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)").apply { putBoolean("session_time_out", true); apply() }
                    fragment.requireContext().let { context ->
                        if (context !is Activity || !context.isFinishing) {
                            AndroidUtils.createDialog(context, R.layout.custom_dialog_session, false)
                                .apply {
                                    AndroidUtils.setupDialogButton(this, context, 13, findViewById(R.id.btnLogout))?.apply { WindowUtils.applyWindow(0, this) }
                                    show()
                                }
                        }
                    }
                } else {
                    ToastUtils.showToast(
                        fragment.requireContext(),
                        bankResponse.message
                    )
                }
            }
        }
    }
}
