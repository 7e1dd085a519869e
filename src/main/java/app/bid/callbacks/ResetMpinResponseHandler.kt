/*
 * Finishes an MPIN reset on MpinFragment. On success it hides the keyboard, saves the confirm-PIN
 * text to PreferenceStore under "mpin" and navigates back. On failure it shows the error object's
 * text if there is one. Otherwise code "2008" sets the session-timeout flag and shows the session
 * dialog, and any other code toasts the message. The loader is hidden before either path.
 */
package app.bid.callbacks

import android.app.Activity
import com.dp777.live.R
import com.example.bidmanagement.api.response.ResetMPINResponse
import com.example.bidmanagement.fragments.MpinFragment
import app.util2.AppUtils
import crashreport.ToastUtils
import helpers.AndroidUtils
import prefs.PreferenceStore
import strings.StringUtils
import ui.WindowUtils

class ResetMpinResponseHandler(val fragment: MpinFragment) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val resetMpin = response as ResetMPINResponse

        AppUtils.toggleLoader(fragment.requireContext(), false)

        // status is nullable on this reply, and the !! throws NullPointerException if it is
        // missing.
        if (resetMpin.status!!) {
            // The keyboard is hidden before navigateUp, while this fragment's activity is still
            // the one in front.
            ActivityUtils.hideKeyboard(fragment.requireActivity())
            // The PIN is read from the view when the reply arrives, so the field must still hold
            // the value that was sent.
            PreferenceStore.save("mpin", fragment.binding.editTextConfirmPin.text.toString())
            fragment.navController.navigateUp()
        } else {
            resetMpin.error?.let {
                ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(it, 0) as String)
            } ?: run {
                when {
                    // Only reached when the reply has no error object.
                    StringUtils.isSame(resetMpin.errorCode, "2008") -> {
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
                        resetMpin.message
                    )
                }
            }
        }
    }
}
