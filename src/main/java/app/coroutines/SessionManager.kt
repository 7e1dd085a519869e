/*
 * Base view model whose launch runs a suspend job in viewModelScope through loadingWrapperAction,
 * plus a session reset reachable from an instance or statically. The reset wipes the stored
 * preferences and the session store, writes back three login keys, starts the login screen and
 * finishes the caller when it is an activity.
 */
package app.coroutines

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bid.callbacks.ActivityUtils
import app.util.ContextUtils
import com.example.bidmanagement.activity.LoginWithOtpActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.PreferenceStore

/**
 * Base of the app's view models: runs their jobs on the view model's scope, showing the loading
 * state meanwhile, and ends the session when the server no longer accepts it.
 */
open class SessionManager : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    /** Runs the job on viewModelScope; it is cancelled when the view model is cleared. */
    fun launch(job: suspend () -> Unit): Job =
        viewModelScope.launch { loadingWrapperAction(this@SessionManager, job) }

    /**
     * Instance form, so screens holding a view model can reset the session without naming the
     * companion.
     */
    fun clearSession(context: Context) = Companion.clearSession(context)

    companion object {
        /**
         * Clears the stored session, keeping the login details (mobile number, MPIN, user name) as
         * the logout of the app does, then opens the login screen.
         */
        fun clearSession(context: Context) {
            // The store must be initialised before it is read. The three values are copied out
            // first because the clear below removes them. A missing value comes back as an empty
            // string, so after the reset the key exists instead of being absent.
            ActivityUtils.initPrefs(context)
            val mobileNumber = PreferenceStore.getString("mobileNumber") ?: ""
            val mpin = PreferenceStore.getString("mpin") ?: ""
            val userName = PreferenceStore.getString("userName") ?: ""
            ContextUtils.clearPreferences(context)
            // Initialised again before the three writes, the same way as before the reads.
            ActivityUtils.initPrefs(context)
            PreferenceStore.putString("mobileNumber", mobileNumber)
            PreferenceStore.putString("mpin", mpin)
            PreferenceStore.putString("userName", userName)
            val intent = Intent(context, LoginWithOtpActivity::class.java)
            // NEW_TASK is required when context is not an activity, such as the application
            // context. CLEAR_TOP drops screens above an existing login instance, and NO_HISTORY
            // keeps the login screen off the back stack once it is left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            context.startActivity(intent)
            // Only an activity can be finished; with any other context the earlier screens are
            // removed only if the flags removed them.
            if (context is Activity) {
                context.finish()
            }
        }
    }
}
