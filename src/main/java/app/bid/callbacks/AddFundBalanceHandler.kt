/*
 * Takes a wallet balance response and updates the add-fund screen from it, or reports the failure.
 * On success the balance is stored in the shared AppUtils.scale and read back for both the
 * fragment's amount label and the activity's toolbar balance label, and the deposit field is
 * emptied. Failures are checked in a fixed order: first an error object, then the error code, then
 * the blacklisted-token message, and last a plain toast of the message.
 */
package app.bid.callbacks

import android.app.Activity
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import callbacks.ClickCallback
import app.coroutines.SessionManager
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.WalletBalanceResponse
import com.example.bidmanagement.fragments.AddFundFragment
import crashreport.ToastUtils

class AddFundBalanceHandler(val fragment: AddFundFragment): ClickCallback {

    override fun invoke(value: Any) {

        // The cast throws if any other response type is passed in, so this handler works only for
        // wallet balance results.
        val response = value as WalletBalanceResponse

        if (response.status) {

            AppUtils.scale = response.data.balance

            val binding = fragment.binding
            binding.txtWalletAmount.text = "\u20b9${AppUtils.scale}"
            binding.edtWalletDepositAmt.setText("")

            // The toolbar label belongs to the host activity, not the fragment's binding, so it is
            // looked up there; a detached fragment or a missing view leaves it unchanged.
            val findViewById = fragment.activity?.findViewById<AppCompatTextView>(R.id.txtWalletBalance)
            findViewById?.text = "\u20b9${AppUtils.scale}"



        } else if (response.error != null) {

            ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(response.error, 0) as String)

        } else if (StringUtils.equalsText(response.errorCode, "2008")) {

            // 2008: session timed out, show the logout dialog
            val prefs = AndroidUtils.getPreferences(fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)")
            prefs.putBoolean("session_time_out", true)
            prefs.apply()

            val ctx = fragment.requireContext()
            if (ctx !is Activity || !ctx.isFinishing) {
                val dialog = AndroidUtils.createDialog(ctx, R.layout.custom_dialog_session, false)
                val layoutParams = AndroidUtils.setDialogWindow(dialog, ctx, 13, dialog.findViewById<Button>(R.id.btnLogout))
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
