/*
 * Stores the OTP session id from a mobile-verification reply on MpinFragment, so the later OTP
 * check and MPIN request can send it. Unlike most of the other handlers, it never touches the
 * loader. A failure toasts the error object's text if present. Otherwise code "2008" sets the
 * session-timeout flag and shows the session dialog, and any other code toasts the message.
 */
package app.bid.callbacks

import android.app.Activity
import com.dp777.live.R
import com.example.bidmanagement.api.response.UserVerifyMobileResponse
import com.example.bidmanagement.fragments.MpinFragment
import crashreport.ToastUtils
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils

class VerifyMobileResponseHandler(val fragment: MpinFragment) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val verifyMobile = response as UserVerifyMobileResponse

        if (verifyMobile.status) {
            // This overwrites any earlier id, so OtpVerifyResponseHandler always sends the id from
            // the latest verification.
            fragment.otpSessionId = verifyMobile.data.otpSessionId
        } else {
            // An error object takes precedence over errorCode and message.
            verifyMobile.error?.let {
                ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(it, 0) as String)
            } ?: run {
                when {
                    StringUtils.isSame(verifyMobile.errorCode, "2008") -> {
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
                        verifyMobile.message
                    )
                }
            }
        }
    }
}
