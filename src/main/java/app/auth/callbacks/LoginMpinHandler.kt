/*
 * Handles the result of an MPIN login call on the set-new-MPIN screen. It hides the loader, then
 * either stores the returned user and token and moves to the dashboard, or reports the failure. On
 * failure an error object is shown first; failing that, error code "2008" sets the session
 * time-out flag and opens a logout dialog, and any other case shows the response message. Because
 * the handler is a (Any?) -> Any function, it casts its input and returns Unit.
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
import com.example.bidmanagement.api.response.LoginWithMpinResponse
import app.bid.callbacks.ActivityUtils
import app.util2.AppUtils
import prefs.PreferenceStore
import app.util.ContextUtils
import helpers.AndroidUtils
import crashreport.ToastUtils
import strings.StringUtils
import ui.WindowUtils

class LoginMpinHandler (private val activity: SetNewMPinActivity) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // Any input that is not a LoginWithMpinResponse throws ClassCastException here.
        val response = value as LoginWithMpinResponse
        var dialog: Dialog? = AppUtils.loaderDialog
        // The loader is hidden before branching, so it is off on both success and failure.
        AppUtils.toggleLoader(activity, false)
        if (response.status) {
            ActivityUtils.init(activity)
            PreferenceStore.putString("mobileNumber", response.data.user.mobile)
            PreferenceStore.putString("refererCode", response.data.user.refererCode)
            PreferenceStore.putLong(response.data.user.id, "id")
            PreferenceStore.putString("mpin", activity.binding.edtMpin.text.toString())
            PreferenceStore.putString("userName", response.data.user.username)
            PreferenceStore.putString("", response.data.token)
            ContextUtils.saveAuthToken(activity, response.data.token)
            ContextUtils.setSessionFlag(activity, "is_logged_in")
            val intent = Intent(activity, DashboardActivity::class.java)
            activity.startActivity(intent)
            // Finishing removes this screen from the back stack once the dashboard starts.
            activity.finish()
        } else {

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
                // The dialog is built only while the activity is not finishing, since a finishing
                // activity should not get a new window; the time-out flag is saved either way.
                if (!activity.isFinishing) {
                    dialog = Dialog(activity)
                    dialog.setContentView(R.layout.custom_dialog_session)
                    // Not cancelable, so back presses and outside taps leave it open and only the
                    // logout button acts.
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
        // Unit satisfies the Any return type of the function interface.
        return Unit
    }
}
