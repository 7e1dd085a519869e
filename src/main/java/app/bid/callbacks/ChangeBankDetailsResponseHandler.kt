/*
 * Handles the reply to adding or changing bank details on ChangeBankDetailsFragment. After the
 * loader is hidden, a successful reply pops the fragment off the navigation back stack. A failed
 * reply shows the error object's text if present. Without one, code "2008" records a session
 * timeout and shows the session dialog, and any other code toasts the server message.
 */
package app.bid.callbacks

import android.app.Activity
import androidx.navigation.fragment.findNavController
import com.dp777.live.R
import com.example.bidmanagement.api.response.AddOrChangeBankDetailsResponse
import com.example.bidmanagement.fragments.ChangeBankDetailsFragment
import app.util2.AppUtils
import crashreport.ToastUtils
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils

class ChangeBankDetailsResponseHandler(val fragment: ChangeBankDetailsFragment) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val bankResponse = response as AddOrChangeBankDetailsResponse
        AppUtils.toggleLoader(fragment.requireContext(), false)

        if (bankResponse.status) {
            // No data from the reply is read on success; navigateUp simply returns to the previous
            // destination.
            fragment.findNavController().navigateUp()
        } else {
            bankResponse.error?.let {
                ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(it, 0) as String)
            } ?: run {
                // errorCode is tested against "2008" first; every other code falls to the message
                // toast.
                when {
                    StringUtils.isSame(bankResponse.errorCode, "2008") -> {
                        // The timeout flag is written and applied before the dialog is built.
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

                    else -> ToastUtils.showToast(
                        fragment.requireContext(),
                        bankResponse.message
                    )
                }
            }
        }
    }
}
