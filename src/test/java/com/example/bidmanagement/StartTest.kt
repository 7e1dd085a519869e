/*
 * Checks the app's first screens under Robolectric. It covers the splash's notification request
 * and where it goes next, and the login route for a stored mobile. It also checks that nothing
 * opens when the splash is destroyed early, and that the permission screen asks one group per
 * click. Each test launches its own activity and reads what it requested or started from the
 * Robolectric shadows.
 */
package com.example.bidmanagement

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager.PERMISSION_GRANTED
import com.dp777.live.R
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.activity.PermissionAskActivity
import com.example.bidmanagement.activity.RegisterNewActivity
import com.example.bidmanagement.activity.SplashScreen
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app's start: the launcher, the notification request and the permission screen. */
class StartTest : AppTest() {

    /**
     * Two seconds of looper time lets the splash's delayed step fire before a test inspects it.
     */
    private fun splashAfterDelay(): SplashScreen =
        launch(SplashScreen::class.java).get().also { ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) }

    @Test
    fun freshInstallAsksForNotificationsThenOpensThePermissionScreen() {
        val splash = splashAfterDelay()
        val asked = shadowOf(splash).lastRequestedPermission
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), asked.requestedPermissions)
        assertEquals(103, asked.requestCode)

        // Granting before delivering the result makes the splash see the permission held when it
        // picks the next screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS)
        splash.onRequestPermissionsResult(103, arrayOf(POST_NOTIFICATIONS), intArrayOf(PERMISSION_GRANTED))
        assertEquals(PermissionAskActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun storedMobileNumberOpensTheMpinLogin() {
        // With an identity stored, the splash skips the permission screen.
        storeIdentity(newMobile())
        val splash = splashAfterDelay()
        assertEquals(LoginWithOtpActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun leavingTheSplashBeforeItsDelayOpensNothing() {
        storeIdentity(newMobile())
        val splash = launch(SplashScreen::class.java)
        // Destroying before idling checks that the delayed start never happens once the activity
        // is gone.
        splash.pause().stop().destroy()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun allowAllAccessAsksOneGroupPerClickThenMovesOn() {
        val screen = launch(PermissionAskActivity::class.java).get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val button = screen.findViewById<android.view.View>(R.id.btnAllowAccess)
        // Each pair gives the order the screen asks in and the request code it uses: audio 100,
        // phone 101, notifications 103. Granting after each click moves the next click to the next
        // group.
        for ((permission, code) in listOf(RECORD_AUDIO to 100, CALL_PHONE to 101, POST_NOTIFICATIONS to 103)) {
            button.performClick()
            val asked = shadowOf(screen).lastRequestedPermission
            assertEquals(permission, asked.requestedPermissions[0])
            assertEquals(code, asked.requestCode)
            app.grantPermissions(permission)
        }
        // A fourth click, with all three held, opens registration instead of asking again.
        button.performClick()
        assertEquals(RegisterNewActivity::class.java.name, nextStarted(screen).component!!.className)
    }
}
