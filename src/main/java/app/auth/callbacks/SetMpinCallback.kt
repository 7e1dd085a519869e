/*
 * Runs after the OTP check on SetNewPinActivity and, if it succeeds, sends the set-MPIN request.
 * Failures are reported as a structured error, as the session-timeout flag and dialog, or as the
 * server message. On a valid OTP it builds a UserSetMpinRequest from the mobile number, the MPIN
 * passed through PhoneNumberNormalizer.encrypt, an Adler-32 checksum of a combined mobile and MPIN
 * string, and the OTP session id. It hands the request to registerViewModel.setMpin only when the
 * network is available.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.SetNewPinActivity
import com.example.bidmanagement.api.request.UserSetMpinRequest
import com.example.bidmanagement.api.response.OTPVerifyResponse
import crashreport.ToastUtils
import kotlin.jvm.internal.Lambda
import app.intrinsics.PhoneNumberNormalizer
import helpers.AndroidUtils
import ui.WindowUtils
import app.util2.AppUtils

class SetMpinCallback(
    @JvmField val activity: SetNewPinActivity
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        // The cast throws ClassCastException for any other response type.
        val anonymous = response as OTPVerifyResponse

        val act = this.activity

        // Hide loader immediately
        AppUtils.showLoader(act, false)

        // --- Error Path ---
        if (!anonymous.status) {
            val error = anonymous.error

            when {
                // 1. Structured API error with message
                error != null -> {
                    val msg = AndroidUtils.errorMessage(error, 0)
                    ToastUtils.showToast(act, msg as String)
                }

                // 2. Session timeout case
                anonymous.errorCode.contains("2008") -> {
                    // The timeout flag is persisted before the dialog, so it is stored even when
                    // the activity is finishing.
                    val prefs = act.getSharedPreferences(act.getString(R.string.app_name), Context.MODE_PRIVATE)
                    prefs.edit().apply {
                        putBoolean("session_time_out", true)
                        apply()
                    }

                    if (!act.isFinishing) {
                        // The dialog cannot be cancelled, so the logout button handled by
                        // ClickHandler is the only way out.
                        val sessionDialog = Dialog(act).apply {
                            setContentView(R.layout.custom_dialog_session)
                            setCancelable(false)

                            findViewById<Button>(R.id.btnLogout).setOnClickListener(ClickHandler(this, act, 13))
                        }
                        sessionDialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
                        sessionDialog.show()
                    }
                }

                // 3. Default error message
                else -> {
                    ToastUtils.showToast(act, anonymous.message)
                }
            }
            return
        }

        // --- Success Path ---
        if (!anonymous.data.isValidOtp) {
            // A successful status with an invalid OTP stops here, and nothing is sent.
            ToastUtils.showToast(act, "OTP invalid")
            return
        }

        val mobile = act.mobile
        val plainMpin = act.binding.editTextNewMpin.text
        // The string template turns the Editable into text. With mobile 98 and MPIN 12, the key is
        // mobile::98||mpin::12.
        val combinedKey = "mobile::$mobile||mpin::$plainMpin"

        val mpinString = act.binding.editTextNewMpin.text.toString()

        // !! throws NullPointerException if encrypt returns null, before any request is built.
        val mpinHashed = PhoneNumberNormalizer.encrypt(mpinString)!!
        // Adler-32 checksum of the combined key
        val adler32 = run {
            // Each character adds its UTF-16 code to a, and b adds each new a, both taken modulo
            // 65521. For "ab": a=98, b=98, then a=196, b=294, which gives (294 shl 16) or 196 =
            // 19267780. When b is 32768 or more, the shift sets the sign bit, so the decimal
            // string is negative.
            var a = 1
            var b = 0
            for (ch in combinedKey) {
                a = (a + ch.code) % 65521
                b = (b + a) % 65521
            }
            (b shl 16) or a
        }.toString()

        val sessionId = act.otpSessionId

        val request = UserSetMpinRequest(
            mobile = mobile,
            new_mpin = mpinHashed,
            hash = adler32,
            otp_session_id = sessionId
        )

        // Without a network only a toast is shown, and the loader stays hidden because it was
        // turned off above.
        if (AppUtils.isNetworkAvailable(act)) {
            AppUtils.showLoader(act, true)
            // The loader is turned on just before the request and is not turned off in this
            // method.
            act.registerViewModel.setMpin(act, request)

        } else {
            ToastUtils.showToast(act, "Internet is not connected. Please check your connection and try again.")
        }
    }
}
