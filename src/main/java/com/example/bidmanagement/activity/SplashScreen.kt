/*
 * Decides where the app goes on launch. onCreate only shows the layout and posts start on the main
 * looper; start reads the stored mobile number and then opens the login, requests the notification
 * permission, or calls continueLaunch. The permission answer comes back through
 * onRequestPermissionsResult, which either continues or shows the explanation dialog. Each path
 * that opens the next screen also calls finish, so the splash does not stay on the back stack.
 */
package com.example.bidmanagement.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.auth.callbacks.ClickHandler
import app.bid.callbacks.ActivityUtils
import app.intrinsics.PhoneNumberNormalizer
import app.util2.AppUtils
import com.dp777.live.R
import prefs.PreferenceStore

/**
 * The launcher. After a short delay a returning user (stored mobile number) goes to the MPIN login;
 * a new one is asked for the notification permission (API 33+) and then goes on to the permission
 * screen, or to registration when every permission is already granted.
 */
class SplashScreen : AppCompatActivity() {

    lateinit var notificationPermissionList: Array<String>
    private val logTag = "SplashScreen"
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept in a field so onDestroy can remove this same instance; a new lambda there would not
     * match, and the start would still fire.
     */
    private val startRunnable = Runnable { start() }

    companion object {
        const val SPLASH_DELAY = 1500L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick(logTag, "")
        setContentView(R.layout.activity_splash)
        handler.postDelayed(startRunnable, SPLASH_DELAY)
    }

    override fun onDestroy() {
        // Dropping the pending start here keeps start from opening a screen after this activity is
        // gone, e.g. when the user leaves within the 1.5 s delay.
        handler.removeCallbacks(startRunnable)
        super.onDestroy()
    }

    /** The delayed start. */
    private fun start() {
        notificationPermissionList = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        ActivityUtils.initialize(this)
        // A missing preference becomes an empty string, which leads to the new-user path below.
        val number = PreferenceStore.getString("mobileNumber").orEmpty()
        // Login stores the number as the server sends it (encrypted); registration stores it plain.
        val mobileNumber = PhoneNumberNormalizer.decrypt(number) ?: number
        // A stored number goes straight to the login; otherwise, on API 33+, the notification
        // permission is asked (code 103) before the launch goes on.
        if (mobileNumber.isNotEmpty()) {
            startActivity(Intent(this, LoginWithOtpActivity::class.java))
            finish()
        } else if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // Returns at once; the answer arrives in onRequestPermissionsResult under the same
            // code 103.
            ActivityCompat.requestPermissions(this, notificationPermissionList, 103)
        } else {
            continueLaunch()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        if (requestCode != 103) return
        // An empty result array, as delivered when the request is interrupted, counts as a denial.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        // A denial with no rationale to show (for example after "don't ask again") still continues
        // the launch, so the user is never stuck here; only a denial the system marks for
        // explanation opens the dialog.
        if (granted || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
            continueLaunch()
        } else {
            showNotificationPermissionDialog()
        }
    }

    /** Tells why notifications are asked for; "Cancel" asks again, "Continue" goes on without them. */
    private fun showNotificationPermissionDialog() {
        val dialog = Dialog(this)
        // Not cancelable, so the user has to tap one of the two buttons to leave the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_permission_dialog)
        dialog.findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener {
            dialog.dismiss()
            continueLaunch()
        }
        dialog.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(ClickHandler(this, 1, dialog))
        dialog.show()
    }

    /** Goes on to the permission screen while a permission is missing, else to registration. */
    fun continueLaunch() {
        // Checks every permission again at this moment, so a user who already granted all of them
        // skips the permission screen.
        val next = if (PermissionAskActivity.allGranted(this)) RegisterNewActivity::class.java
        else PermissionAskActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
