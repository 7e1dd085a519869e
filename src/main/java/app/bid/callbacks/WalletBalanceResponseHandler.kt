/*
 * Refreshes the wallet balance shown on WithdrawFundFragment and on its host activity. A
 * successful reply writes the balance into the shared AppUtils.walletBalance, shows it with a
 * rupee sign in both text views and clears the withdraw amount field. A failure shows the error
 * object's text if there is one. Otherwise code "2008" triggers the session timeout, the message
 * "The token has been blacklisted" clears the session, and anything else is toasted. The loader is
 * not touched here.
 */
package app.bid.callbacks

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import app.coroutines.SessionManager
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.WalletBalanceResponse
import com.example.bidmanagement.fragments.WithdrawFundFragment
import crashreport.ToastUtils
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils

class WalletBalanceResponseHandler(val fragment: WithdrawFundFragment) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val walletBalance = response as WalletBalanceResponse

        if (walletBalance.status) {
            // AppUtils.walletBalance is shared state; it is set first, so both labels below read
            // the same value from it.
            AppUtils.walletBalance = walletBalance.data.balance
            fragment.binding.txtWalletAmount.text = "₹" + AppUtils.walletBalance
            // Clearing the field drops any amount typed before the refresh.
            fragment.binding.edtWalletWithdrawAmt.setText("")
            // The lookup is null-safe, so a detached fragment or a host layout without
            // txtWalletBalance simply skips this label.
            fragment.activity?.findViewById<AppCompatTextView>(R.id.txtWalletBalance)?.text = "₹" + AppUtils.walletBalance
        } else {
            walletBalance.error?.let {
                ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(it, 0) as String)
            } ?: run {
                when {
                    StringUtils.isSame(walletBalance.errorCode, "2008") -> {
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

                    // This is only checked when errorCode is not "2008", and the message must
                    // match this text for the session to be cleared.
                    StringUtils.isSame(walletBalance.message, "The token has been blacklisted") -> SessionManager.clearSession(fragment.requireActivity())

                    else -> ToastUtils.showToast(fragment.requireContext(), walletBalance.message)
                }
            }
        }
    }
}
