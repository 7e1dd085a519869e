/*
 * Reacts to the mobile-number availability result on RegisterNewActivity by chaining straight into
 * the verification request instead of switching fields. On success the trimmed mobile input is
 * normalised and wrapped in UserVerifyMobileRequest. The loader is turned back on just before
 * viewModel.verifyMobile is called, so it stays visible across both requests. Failures go through
 * the same ordered chain as the register handlers, with an extra branch that hands a
 * blacklisted-token message to viewModel.clearSession.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.RegisterNewActivity
import com.example.bidmanagement.api.request.UserVerifyMobileRequest
import com.example.bidmanagement.api.response.UserMobileTakenResponse
import app.intrinsics.PhoneNumberNormalizer
import app.util2.AppUtils
import helpers.AndroidUtils
import crashreport.ToastUtils
import ui.WindowUtils

/**
 * Handles the mobile-number check response on the new register screen.
 *
 * Branches on `status`:
 *  - status = true:
 *      normalises the trimmed mobile input and, when the network is
 *      available, sends `UserVerifyMobileRequest(mobile)` through
 *      `viewModel.verifyMobile`; otherwise shows a no-connection toast.
 *  - status = false (else): shows the error message, the session timeout
 *    dialog for error code `"2008"`, clears the session for a blacklisted
 *    token, else the API message.
 */
class RegisterNewMobileCheckHandler(
    private val activity: RegisterNewActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val response = result as UserMobileTakenResponse
        // Hidden first; the success branch turns it on again only when a follow-up request is
        // actually sent.
        AppUtils.toggleLoader(activity, false)

        if (response.status) {
            val rawMobile = activity.binding.edittextMobileNumber.text.toString().trim()
            // The !! means a null from normalize throws NullPointerException. The request is built
            // before the network check, so this can also happen while offline.
            val normalised = PhoneNumberNormalizer.normalize(rawMobile)!!
            val request = UserVerifyMobileRequest(normalised)
            // When offline, the loader stays off from the call above and only the toast is shown;
            // verifyMobile is skipped.
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.toggleLoader(activity, true)
                activity.viewModel.verifyMobile(activity, request)
            } else {
                ToastUtils.showToast(
                    activity,
                    "Internet is not connected. Please check your connection and try again.",
                )
            }
        } else {
            val error = response.error
            when {
                error != null -> {
                    val message = AndroidUtils.extractMessage(error, 0) as String
                    ToastUtils.showToast(activity, message)
                }

                response.errorCode.equals("2008") -> {
                    val prefs = activity.getSharedPreferences(
                        activity.getString(R.string.app_name),
                        Context.MODE_PRIVATE,
                    )
                    val editor = prefs.edit()
                    editor.putBoolean("session_time_out", true)
                    editor.apply()
                    if (!activity.isFinishing) {
                        val dialog = Dialog(activity)
                        dialog.setContentView(R.layout.custom_dialog_session)
                        dialog.setCancelable(false)
                        val btnLogout = dialog.findViewById<Button>(R.id.btnLogout)
                        btnLogout.setOnClickListener(ClickHandler(dialog, activity, 13))
                        dialog.window?.let { WindowUtils.tryApplyFlags(0, it) }
                        dialog.show()
                    }
                }

                // Exact, case-sensitive match on the message text. It is reached only when error
                // is null and errorCode is not "2008", so a response matching both conditions goes
                // to the dialog instead.
                response.message.equals("The token has been blacklisted") -> {
                    activity.viewModel.clearSession(activity.applicationContext)
                }

                else -> {
                    ToastUtils.showToast(activity, response.message)
                }
            }
        }
    }
}
