/*
 * Handles the reply to registration on the set-MPIN screen and chains the next call. On success it
 * stores the new token, mobile number, typed MPIN and username, and marks the user logged in. It
 * then builds a set-MPIN request and sends it through registerViewModel if the network is up. On
 * failure the same error ladder runs: an error object is toasted, code 2008 shows the
 * session-timeout dialog, and anything else toasts the server message.
 */
package app.auth.callbacks

import android.app.Dialog
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.dp777.live.R
import com.example.bidmanagement.activity.SetNewMPinActivity
import com.example.bidmanagement.api.request.UserSetMpinRequest
import com.example.bidmanagement.api.response.RegisterResponse
import app.bid.callbacks.ActivityUtils
import app.intrinsics.PhoneNumberNormalizer
import prefs.PreferenceStore
import helpers.AndroidUtils
import app.util.ContextUtils
import strings.StringUtils
import ui.WindowUtils
import app.util2.AppUtils
import crashreport.ToastUtils

class RegisterResponseHandler(
    @JvmField val activity: SetNewMPinActivity
) : (RegisterResponse) -> Unit {

    override fun invoke(response: RegisterResponse) {
        // The loader is hidden first and shown again only if the follow-up request goes out.
        AppUtils.toggleLoader(activity, false)

        if (response.status) {
            ActivityUtils.init(activity)
            PreferenceStore.putString("", response.data.token)
            PreferenceStore.putString("mobileNumber", activity.mobileNumber)
            PreferenceStore.putString("mpin", (activity.binding.edtMpin as AppCompatEditText).text.toString())
            PreferenceStore.putString("userName", response.data.username)
            PreferenceStore.setLoggedIn(true)
            ContextUtils.saveToken(activity, response.data.token)
            ContextUtils.setLoggedInFlag(activity, "is_logged_in")

            // The payload joins the encrypted mobile and the plain typed MPIN as
            // mobile::<encrypted>||mpin::<typed>; for a typed MPIN of 1234 it ends in
            // ||mpin::1234.
            val encryptedMobile = PhoneNumberNormalizer.encrypt(activity.mobileNumber)
            val payload = "mobile::" + encryptedMobile + "||mpin::" + (activity.binding.edtMpin as AppCompatEditText).text
            // The fields, in order, are the encrypted mobile, the encrypted MPIN, computeAdler32
            // of the payload above and the OTP session id. Each !! throws NullPointerException if
            // encrypt returns null, before any network check.
            val request = UserSetMpinRequest(
                PhoneNumberNormalizer.encrypt(activity.mobileNumber)!!,
                PhoneNumberNormalizer.encrypt((activity.binding.edtMpin as AppCompatEditText).text.toString())!!,
                activity.computeAdler32(payload),
                activity.otpSessionId
            )

            // The login state is already saved at this point, so when the network is down the user
            // stays marked logged in although the set-MPIN call is never sent.
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.toggleLoader(activity, true)
                activity.registerViewModel.setMpin(activity, request)
            } else {
                ToastUtils.showToast(activity, "Internet is not connected. Please check your connection and try again.")
            }
        } else {
            val error = response.error
            when {
                error != null -> {
                    ToastUtils.showToast(activity, AndroidUtils.getErrorMessage(error, 0) as String)
                }
                StringUtils.contains(response.errorCode, "2008") -> {
                    val pref = activity.getSharedPreferences(activity.getString(R.string.app_name), 0)
                    pref.edit().apply {
                        putBoolean("session_time_out", true)
                        apply()
                    }
                    if (!activity.isFinishing) {
                        val logoutDialog = Dialog(activity)
                        logoutDialog.setContentView(R.layout.custom_dialog_session)
                        logoutDialog.setCancelable(false)
                        val logoutButton = logoutDialog.findViewById<Button>(R.id.btnLogout)
                        logoutButton.setOnClickListener(ClickHandler(logoutDialog, activity, 13))
                        val window = logoutDialog.window
                        if (window != null) {
                            WindowUtils.setWindowDim(0, window)
                        }
                        logoutDialog.show()
                    }
                }
                else -> {
                    ToastUtils.showToast(activity, response.message)
                }
            }
        }
    }
}
