/*
 * Handles the response to a wallet payment update on the add-fund screen. The loader is hidden
 * before any branch runs, so it goes away on every outcome. On success the deposit field is
 * emptied and, if the network is up, an AddFundCoroutine is launched on the fragment's view model;
 * otherwise the user only sees a connection toast. Failures are reported through an error object,
 * a session-timeout dialog, a session clear or a message toast.
 */
package app.bid.callbacks

import android.app.Activity
import android.widget.Button
import callbacks.ClickCallback
import app.coroutines.AddFundLoadCoroutine as AddFundCoroutine
import app.coroutines.SessionManager
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.WalletUpdatePaymentStautsResponse
import com.example.bidmanagement.fragments.AddFundFragment
import crashreport.ToastUtils

class AddFundPaymentHandler(val fragment: AddFundFragment): ClickCallback {


    override fun invoke(value: Any) {

        val response = value as WalletUpdatePaymentStautsResponse

        AppUtils.toggleLoader(fragment.requireContext(), false)

        if (response.status) {

            val binding = fragment.binding
            binding.edtWalletDepositAmt.setText("")

            // The network check comes after the field is cleared, so an offline user still loses
            // the typed amount, but no coroutine is started.
            if (AppUtils.isNetworkAvailable(fragment.requireContext())) {


                val viewModel = fragment.viewModel
                viewModel.launch(
                    AddFundCoroutine(
                        viewModel,
                        fragment.requireActivity(),
                        null
                    )
                )
            } else {

                ToastUtils.showToast(fragment.requireContext(), "Internet is not connected. Please check your connection and try again.")

            }


        } else if (response.error != null) {

            // Because the error object is tested before the code, a response with status false, a
            // non-null error and error code 2008 shows the error text and never the session
            // dialog.
            ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(response.error, 0) as String)

        } else if (StringUtils.equalsText(response.errorCode, "2008")) {

            // 2008: session timed out, show the logout dialog
            val prefs = AndroidUtils.getPreferences(fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)")
            prefs.putBoolean("session_time_out", true)
            prefs.apply()

            val ctx = fragment.requireContext()
            // The dialog is skipped only when the context is an Activity that is already
            // finishing, since showing a dialog on a finishing Activity can fail.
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
