/*
 * Collects the app's runtime permissions before registration. onCreate fills the four permission
 * arrays and gives the button an ActionClickListener holding this activity; the public arrays, the
 * instance checks and navigateToNextScreen are what that listener can reach. The companion checks
 * take any Context, so SplashScreen can call allGranted before this screen ever opens. The arrays
 * are lateinit, so they exist only once onCreate has run.
 */
package com.example.bidmanagement.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.auth.callbacks.ActionClickListener
import app.util2.AppUtils
import com.dp777.live.R

/**
 * Asks for the app's permissions, one group per click of "Allow all access" (see
 * [ActionClickListener] action 1), then goes on to registration.
 */
class PermissionAskActivity : AppCompatActivity() {

    @JvmField
    val tag = "PermissionAskActivity"
    lateinit var audioPermissionList: Array<String>
    lateinit var callPermissionList: Array<String>
    lateinit var storagePermissionList: Array<String>
    lateinit var notificationPermissionList: Array<String>

    companion object {
        const val initialState = 0

        // Reads the current grant state only and never requests anything.
        private fun granted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Storage is asked for only where the platform still grants it (before scoped storage). */
        fun canWriteStorage(context: Context) = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Before API 33 notifications need no runtime grant, so this returns true without a check;
        // on API 31, for example, it is true even though POST_NOTIFICATIONS was never asked for.
        fun hasNotificationPermission(context: Context) = Build.VERSION.SDK_INT < 33 ||
            granted(context, Manifest.permission.POST_NOTIFICATIONS)

        /** Whether there is nothing left for this screen to ask. */
        fun allGranted(context: Context) = granted(context, Manifest.permission.RECORD_AUDIO) &&
            granted(context, Manifest.permission.CALL_PHONE) && canWriteStorage(context) &&
            hasNotificationPermission(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick(tag, "")
        setContentView(R.layout.activity_permission_ask)
        // Filled here rather than at declaration, so any read before onCreate throws
        // UninitializedPropertyAccessException.
        audioPermissionList = arrayOf(Manifest.permission.RECORD_AUDIO)
        callPermissionList = arrayOf(Manifest.permission.CALL_PHONE)
        storagePermissionList = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        notificationPermissionList = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        findViewById<AppCompatButton>(R.id.btnAllowAccess).setOnClickListener(ActionClickListener(1, this))
    }

    /**
     * The instance forms pass this activity as the Context to the companion checks.
     */
    fun canWriteStorage(): Boolean = canWriteStorage(this)

    fun hasNotificationPermission(): Boolean = hasNotificationPermission(this)

    fun navigateToNextScreen() {
        startActivity(Intent(this, RegisterNewActivity::class.java))
        // finish removes this screen, so back from registration does not come here again.
        finish()
    }
}
