/*
 * Handles the answer to whether a mobile number is already registered, on the set-MPIN screen, and
 * sends one of two follow-up requests. A registered number gets a set-MPIN request through
 * registerViewModel. A new number gets a full register request through the view model held by
 * verifyMobileViewModelDelegate. Each request is sent only when the network is available, with the
 * loader shown; otherwise a toast explains. A failed answer runs the usual ladder: an error object
 * toast, the 2008 session-timeout dialog, or else the server message.
 */
package app.auth.callbacks

import android.app.Dialog
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.dp777.live.R
import com.example.bidmanagement.activity.SetNewMPinActivity
import com.example.bidmanagement.api.request.RegisterRequest
import com.example.bidmanagement.api.request.UserSetMpinRequest
import com.example.bidmanagement.api.response.UserMobileTakenResponse
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel
import app.bid.callbacks.ActivityUtils
import app.intrinsics.PhoneNumberNormalizer
import prefs.PreferenceStore
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils
import app.util2.AppUtils
import crashreport.ToastUtils

class SetMpinResponseHandler(
    @JvmField val activity: SetNewMPinActivity
) : (UserMobileTakenResponse) -> Unit {

    override fun invoke(response: UserMobileTakenResponse) {
        if (response.status) {
            // isTimerStarted is set from the registration flag on every successful reply: true for
            // a registered number and false otherwise.
            activity.isTimerStarted = response.data.isMobileAlreadyRegistered

            if (response.data.isMobileAlreadyRegistered) {
                val encryptedMobile = PhoneNumberNormalizer.encrypt(activity.mobileNumber)
                // The payload is built as in the registration path, mobile::<encrypted
                // mobile>||mpin::<typed MPIN>, and its computeAdler32 value goes into the request.
                val payload = "mobile::" + encryptedMobile + "||mpin::" + (activity.binding.edtMpin as AppCompatEditText).text
                val request = UserSetMpinRequest(
                    PhoneNumberNormalizer.encrypt(activity.mobileNumber)!!,
                    PhoneNumberNormalizer.encrypt((activity.binding.edtMpin as AppCompatEditText).text.toString())!!,
                    activity.computeAdler32(payload),
                    activity.otpSessionId
                )

                if (AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.toggleLoader(activity, true)
                    activity.registerViewModel.setMpin(activity, request)
                } else {
                    ToastUtils.showToast(activity, "Internet is not connected. Please check your connection and try again.")
                }
            } else {
                ActivityUtils.init(activity)
                // The first RegisterRequest field comes from PreferenceStore; toString() makes it
                // a non-null String.
                val bearerTokenFallback = PreferenceStore.getString("").toString()
                // The mobile, MPIN and OTP are each encrypted, and !! throws if any encrypt call
                // returns null. The device id comes from AppUtils, and the last field is left
                // empty.
                val request = RegisterRequest(
                    bearerTokenFallback,
                    PhoneNumberNormalizer.encrypt(activity.mobileNumber)!!,
                    PhoneNumberNormalizer.encrypt((activity.binding.edtMpin as AppCompatEditText).text.toString())!!,
                    PhoneNumberNormalizer.encrypt(activity.otp)!!,
                    activity.otpSessionId,
                    AppUtils.getDeviceId(activity),
                    ""
                )

                if (AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.toggleLoader(activity, true)
                    // The delegate's value is cast to VerifyMobileActivityViewModel, and the cast
                    // throws ClassCastException if the delegate holds another type.
                    val verifyViewModel = activity.verifyMobileViewModelDelegate.value as VerifyMobileActivityViewModel
                    verifyViewModel.registerUser(request, activity)
                } else {
                    ToastUtils.showToast(activity, "Internet is not connected. Please check your connection and try again.")
                }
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
                    // The session-timeout flag is saved before this check, so it persists even
                    // when no dialog is shown.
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
