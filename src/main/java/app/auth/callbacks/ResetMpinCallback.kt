/*
 * Handles the reset-MPIN result for SetNewPinActivity. On success it stores the returned profile
 * fields and the newly typed MPIN in PreferenceStore, then opens LoginWithOtpActivity and
 * finishes. On failure it hides the loader and reports, in this order, a structured error, the
 * session-timeout dialog, or the server message.
 */
package app.auth.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import com.dp777.live.R
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.activity.SetNewPinActivity
import com.example.bidmanagement.api.response.ResetMPINResponse
import crashreport.ToastUtils
import app.bid.callbacks.ActivityUtils
import kotlin.jvm.internal.Lambda
import app.util2.AppUtils
import prefs.PreferenceStore
import helpers.AndroidUtils
import ui.WindowUtils

class ResetMpinCallback(@JvmField val activity: SetNewPinActivity) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        val result = response as ResetMPINResponse

        // --- Success Path ---
        if (result.status == true) {
            // This binds the store to this activity before the writes below.
            ActivityUtils.initPreferences(activity)

            // Save values into PreferenceStore
            PreferenceStore.putString("mobileNumber", result.data?.mobile.toString())
            // data is nullable, and toString() on a null value gives the text "null". A missing
            // field is therefore stored as "null" rather than skipped.
            PreferenceStore.putString("userName", result.data?.userName.toString())
            PreferenceStore.putString("refererCode", result.data?.refererCode.toString())
            PreferenceStore.putString("id", result.data?.id.toString())
            // The MPIN is taken from the edit text as typed, not from the response.
            PreferenceStore.putString("mpin", activity.binding.editTextNewMpin.text.toString())


            val intent = Intent(activity, LoginWithOtpActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
            return
        }

        // --- Error Path ---
        AppUtils.toggleLoader(activity, false)
        // toggleLoader runs only on this error path. The success path goes straight to navigation.
        val errorAny = result.error

        // 1) Structured error
        if (errorAny != null) {
            val msg = AndroidUtils.errorMessage(errorAny, 0)
            ToastUtils.showToast(activity, msg as String)
            return
        }

        // 2) Session timeout case
        if (result.errorCode?.contains("2008") == true) {

            // The ?. and == true make a null errorCode fall through to the message toast. The flag
            // is persisted before any dialog is shown.
            val prefs = activity.getSharedPreferences(
                activity.getString(R.string.app_name),
                Context.MODE_PRIVATE
            )
            prefs.edit().apply {
                putBoolean("session_time_out", true)
                apply()
            }

            if (!activity.isFinishing) {
                // The dialog cannot be cancelled, so the logout button handled by ClickHandler is
                // the only way out.
                val sessionDialog = Dialog(activity).apply {
                    setContentView(R.layout.custom_dialog_session)
                    setCancelable(false)

                    findViewById<Button>(R.id.btnLogout).setOnClickListener(ClickHandler(this, activity, 13))
                }
                sessionDialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
                sessionDialog.show()
            }

            return
        }

        // 3) Default error message
        ToastUtils.showToast(activity, result.message)
    }
}
