/*
 * Handles the result of an MPIN reset on the set-new-MPIN screen. On success it stores the
 * returned profile. Then, if the activity's timer flag is set, it logs in straight away by sending
 * an MPIN login request through the activity's RegisterViewModel; otherwise it opens the
 * dashboard. On failure it hides the loader and reports the error in the same order as the other
 * handlers: error object, then code "2008" with the time-out flag and logout dialog, then the
 * response message.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Window
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.SetNewMPinActivity
import com.example.bidmanagement.api.request.LoginWithMpinRequest
import com.example.bidmanagement.api.response.ResetMPINResponse
import com.example.bidmanagement.viewmodel.RegisterViewModel
import app.bid.callbacks.ActivityUtils
import app.util2.AppUtils
import app.coroutines.LoginWithMpinCoroutine
import prefs.PreferenceStore
import helpers.AndroidUtils
import crashreport.ToastUtils
import strings.StringUtils
import ui.WindowUtils
import app.intrinsics.PhoneNumberNormalizer

class ResetMpinHandler (private val activity: SetNewMPinActivity) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val response = value as ResetMPINResponse
        // status is compared with true, so a null status is treated as failure.
        if (response.status == true) {
            ActivityUtils.init(activity)
            // If data is null, toString() stores the text "null" rather than skipping the key.
            PreferenceStore.putString("mobileNumber", response.data?.mobile.toString())
            PreferenceStore.putString("userName", response.data?.userName.toString())
            PreferenceStore.putString("refererCode", response.data?.refererCode.toString())
            PreferenceStore.putString("id", response.data?.id.toString())

            // Only an explicit true takes the login path; false or null goes to the dashboard.
            if (activity.isTimerStarted == true) {
                ActivityUtils.init(activity)
                // Each !! throws NullPointerException if normalization returns null or the stored
                // value is missing, and this happens before any network check.
                val loginWithMpinRequest = LoginWithMpinRequest(
                    PhoneNumberNormalizer.normalizeString(activity.mobileNumber)!!,
                    PhoneNumberNormalizer.normalizeString(activity.binding.edtMpin.text.toString())!!,
                    AppUtils.getDeviceId(activity), PhoneNumberNormalizer.normalizeString(response.data?.userName.toString())!!,
                    PreferenceStore.getString("")!!
                )

                var isConnected: Boolean = AppUtils.isNetworkAvailable(activity)
                // Without a network the request is dropped with a toast, leaving the user on this
                // screen.
                if (isConnected) {
                    // The loader stays visible while the coroutine runs; this handler hides it
                    // only on failure.
                    AppUtils.toggleLoader(activity, true)
                    val registerViewModel: RegisterViewModel = activity.registerViewModel
                    registerViewModel.launch(LoginWithMpinCoroutine(registerViewModel, loginWithMpinRequest, activity))
                } else {
                    ToastUtils.showToast(activity, "Internet is not connected. Please check your connection and try again.")
                }


            }else
            {
                val intent = Intent(activity, DashboardActivity::class.java)
                activity.startActivity(intent)
                // Finishing keeps this screen off the back stack.
                activity.finish()
            }

        } else {
            AppUtils.toggleLoader(activity, false)
            val error = response.error
            if (error != null) {
                val errormsg = AndroidUtils.getErrorMessage(error, 0) as String
                ToastUtils.showToast(activity, errormsg)
            } else if (StringUtils.isSameAs(response.errorCode, "2008")){
                // Session expired: remember it and offer the logout dialog
                val sharedPreferences = activity.getSharedPreferences(
                    activity.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                )
                val editor = sharedPreferences.edit()
                editor.putBoolean("session_time_out", true)
                editor.apply()
                if (!activity.isFinishing) {
                    // Unlike the other handlers, the dialog is a fresh local value and no loader
                    // dialog is read.
                    val dialog = Dialog(activity)
                    dialog.setContentView(R.layout.custom_dialog_session)
                    dialog.setCancelable(false)

                    val btnLogout: Button = dialog.findViewById(R.id.btnLogout)
                    btnLogout.setOnClickListener(
                        ClickHandler(
                            dialog,
                            activity,
                            13
                        )
                    )


                    val window: Window? = dialog.window
                    if (window != null) {
                        WindowUtils.applyBackgroundColor(0, window)
                    }
                    // Show the dialog
                    dialog.show()

                }
            }else{
                ToastUtils.showToast(activity, response.message)
            }

        }
        return Unit
    }
}
