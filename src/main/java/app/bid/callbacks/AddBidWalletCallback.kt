/*
 * Handles the wallet-balance response for the add-bid screen. On success it stores the balance in
 * AppUtils.walletBalance and shows it with a rupee sign in the activity's txtWalletBalance view.
 * It then posts a PlaceholderRunnable to the main looper to run 300 ms later and pops the
 * fragment's navigation back stack. On failure it takes exactly one reporting path: a toast of the
 * decoded error object, the session dialog for error code "2008", a session clear for a
 * blacklisted-token message, or a toast of the raw message.
 */
package app.bid.callbacks

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import app.auth.callbacks.PlaceholderRunnable
import app.coroutines.SessionManager
import app.intrinsics.FragmentUiUtils
import strings.StringUtils
import app.util2.AppUtils
import helpers.AndroidUtils
import ui.WindowUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.WalletBalanceResponse
import com.example.bidmanagement.fragments.AddBidFragment
import crashreport.ToastUtils

/**
 * Used as a plain function value wherever a (WalletBalanceResponse) -> Unit is expected; the
 * fragment supplies the activity, the context and the navigation controller.
 */
class AddBidWalletCallback(private val fragment: AddBidFragment) : (WalletBalanceResponse) -> Unit {

    override fun invoke(response: WalletBalanceResponse) {
        if (response.status) {
            AppUtils.walletBalance = response.data.balance

            // The lookup goes through the activity, and both the activity and the view may be
            // null; in that case the text is not set and the method carries on.
            val walletTxt = fragment.activity?.findViewById<AppCompatTextView>(R.id.txtWalletBalance)
            walletTxt?.text = "₹${AppUtils.walletBalance}"

            Handler(Looper.getMainLooper()).postDelayed(
                PlaceholderRunnable(1),
                300
            )
            // The pop happens at once, not after the 300 ms delay, so the fragment leaves the back
            // stack before the posted runnable runs.
            FragmentUiUtils.findNavController(fragment).popBackStack()
        } else {
            val error = response.error
            if (error != null) {
                // A non-null error object takes precedence: the errorCode and message checks below
                // are only reached when it is null.
                val errorMsg = AndroidUtils.getErrorMessage(error, 0) as String
                ToastUtils.showToast(fragment.requireContext(), errorMsg)
            } else {
                if (StringUtils.isSameText(response.errorCode, "2008")) {
                    val editor = AndroidUtils.getPrefs(
                        fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)"
                    )
                    editor.putBoolean("session_time_out", true)
                    editor.apply()
                    val context = fragment.requireContext()
                    // After the flag is saved, a finishing activity makes the method return
                    // without building the dialog; a context that is not an Activity goes straight
                    // on.
                    if (context is Activity) {
                        if (context.isFinishing) {
                            return
                        }
                    }
                    val dialog = AndroidUtils.createDialog(context, R.layout.custom_dialog_session, false)
                    val dialogWindow = AndroidUtils.setupDialogWindow(
                        dialog, context, 13, dialog.findViewById<Button>(R.id.btnLogout)
                    )
                    if (dialogWindow != null) {
                        WindowUtils.configAsCenter(0, dialogWindow)
                    }
                    dialog.show()
                } else if (StringUtils.isSameText(response.message, "The token has been blacklisted")) {
                    SessionManager.clearSession(fragment.requireActivity())
                } else {
                    ToastUtils.showToast(fragment.requireContext(), response.message)
                }
            }
        }
    }
}
