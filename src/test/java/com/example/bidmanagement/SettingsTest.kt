/*
 * Opens a signed-in dashboard and drives its drawer, bottom navigation and back button, then
 * checks the shown fragment's views, the toasts, the preference store and the settings the server
 * holds for the user's plain mobile. Every navigation idles the main looper so it finishes before
 * any check. Results that come over the network are polled with waitFor rather than read at once.
 * Push tests feed a RemoteMessage straight into the app's messaging service and read what it posts
 * or clears.
 */
package com.example.bidmanagement

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.intrinsics.PhoneNumberNormalizer
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.fcm.FirebaseMessageReceiver
import com.example.bidmanagement.fragments.MpinFragment
import com.example.bidmanagement.fragments.SettingsFragment
import com.example.bidmanagement.fragments.SupportFragment
import com.google.firebase.messaging.RemoteMessage
import com.livechatinc.inappchat.ChatWindowViewImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceStore

/** Settings, MPIN change, support chat and push messages, from the dashboard of a signed-in user. */
class SettingsTest : AppTest() {

    /**
     * Reads the fragment the navigation host shows at the moment; the !! fails the test if nothing
     * is shown.
     */
    private val DashboardActivity.shown: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Runs the drawer item's action, then idles the main looper so the navigation it triggers is
     * done before the caller looks at the shown fragment.
     */
    private fun DashboardActivity.drawer(item: Int) {
        binding.navView.menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls, because the toast only appears after a server reply.
     */
    private fun toastSays(what: String) = waitFor("the message \"$what\"") { ShadowToast.getTextOfLatestToast() == what }

    private val offline = "Internet is not connected. Please check your connection and try again."

    /**
     * The store keeps the mobile in the form PhoneNumberNormalizer.encrypt writes, but the
     * server's settings are looked up by the plain number that decrypt returns.
     */
    private fun plainMobile(): String = PhoneNumberNormalizer.decrypt(PreferenceStore.getString("mobileNumber"))!!

    /**
     * Reads the screen as (main on, game on, language): English gives "1", Hindi gives "0", and
     * neither gives "". With main off, game on and Hindi chosen, this is (false, true, "0").
     */
    private fun SettingsFragment.values() = Triple(binding.switchMainNotification.isChecked, binding.switchGameNotification.isChecked,
        if (binding.radioEnglish.isChecked) "1" else if (binding.radioHindi.isChecked) "0" else "")

    @Test
    fun settingsShowTheVersionAndSavedValuesComeBack() {
        val dash = signedInDashboard()
        dash.drawer(R.id.itemSetting)
        val settings = dash.shown as SettingsFragment
        assertEquals("App version : 1.0", settings.binding.txtAppVersion.text.toString())
        waitFor("the stored settings") { settings.values() == Triple(true, true, "1") }   // a new user's settings

        // Main notifications off and Hindi on, so MAIN_NOTIFICATION and ACTIVE_LANGUAGE should
        // both become "0".
        settings.binding.switchMainNotification.isChecked = false
        settings.binding.radioHindi.isChecked = true
        settings.binding.btnSaveSettings.performClick()
        val mobile = plainMobile()
        waitFor("the saved settings") {
            server.settingOf(mobile, "MAIN_NOTIFICATION") == "0" && server.settingOf(mobile, "ACTIVE_LANGUAGE") == "0"
        }
        // The game switch was not touched, so its saved value stays "1".
        assertEquals("1", server.settingOf(mobile, "GAME_NOTIFICATION"))

        // Leaving for home and coming back builds a new fragment, so the values below must come
        // from a fresh load.
        dash.drawer(R.id.homeFragment)
        dash.drawer(R.id.itemSetting)
        val again = dash.shown as SettingsFragment
        waitFor("the saved settings on the next open") { again.values() == Triple(false, true, "0") }
    }

    @Test
    fun offlineSettingsNeitherLoadNorSave() {
        val dash = signedInDashboard()
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With every network removed, the app's connection check fails for both the load and the
        // save.
        shadowOf(cm).clearAllNetworks()
        dash.drawer(R.id.itemSetting)
        val settings = dash.shown as SettingsFragment
        assertEquals(offline, ShadowToast.getTextOfLatestToast())
        // Cleared so the next check sees only the toast from the save, not the one from the load.
        ShadowToast.reset()
        settings.binding.radioHindi.isChecked = true
        settings.binding.btnSaveSettings.performClick()
        assertEquals(offline, ShadowToast.getTextOfLatestToast())
        assertEquals("1", server.settingOf(plainMobile(), "ACTIVE_LANGUAGE"))
        // Nothing was loaded, so both switches stay unchecked, and the Hindi choice lives only on
        // screen.
        assertEquals(Triple(false, false, "0"), settings.values())
    }

    @Test
    fun mpinChangeNeedsTheRightOtpAndTheNewMpinLogsIn() {
        val dash = signedInDashboard("4321")
        dash.drawer(R.id.mpinFragment)
        val mpin = dash.shown as MpinFragment
        // The MPIN screen asks for an OTP when it opens, and the session ID only appears once that
        // reply arrives.
        waitFor("the OTP session") { mpin.otpSessionId != null }
        val otp = server.otpOf(mpin.otpSessionId)!!

        // Picks a code sure to differ from the real one: if the server's OTP is "1111", "2222" is
        // typed, otherwise "1111".
        mpin.binding.editTextOtp.setText(if (otp == "1111") "2222" else "1111")
        mpin.binding.editTextConfirmPin.setText("5678")
        mpin.binding.btnUpdate.performClick()
        toastSays("OTP invalid")

        mpin.binding.editTextOtp.setText(otp)
        mpin.binding.btnUpdate.performClick()
        // Only a correct OTP leads to the new MPIN being written to the store.
        waitFor("the new MPIN to be stored") { PreferenceStore.getString("mpin") == "5678" }
        // The drawer left the MPIN screen alone on the back stack, so "up" relaunches the dashboard.
        assertTrue(dash.isFinishing)

        // Proves the server accepts the new MPIN, not just the local store.
        val login = launch(LoginWithOtpActivity::class.java).get()
        type(login, R.id.edittextOtp, "5678")
        login.findViewById<View>(R.id.btnLogin).performClick()
        awaitStart(DashboardActivity::class.java)
    }

    @Test
    fun mpinUpdateRefusesEmptyFields() {
        val dash = signedInDashboard()
        dash.drawer(R.id.mpinFragment)
        val mpin = dash.shown as MpinFragment
        mpin.binding.btnUpdate.performClick()
        assertEquals("Please enter otp", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        mpin.binding.editTextOtp.setText("1234")
        // With the OTP filled but no new MPIN, the toast still reads "Please enter otp".
        mpin.binding.btnUpdate.performClick()
        assertEquals("Please enter otp", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun supportOpensTheChatForTheUserAndBackClosesIt() {
        val dash = signedInDashboard()
        dash.binding.bottomNavigation.selectedItemId = R.id.supportFragment
        shadowOf(Looper.getMainLooper()).idle()
        val support = dash.shown as SupportFragment
        val chat = support.chatView
        // For example, the app name, " - " and "9876543210"; the plain mobile is used, not the
        // stored form.
        assertEquals(dash.getString(R.string.app_name) + " - " + plainMobile(), chat.r.visitorName)
        assertTrue(chat.isShown)

        // Back hides the chat view and returns to home rather than leaving the activity.
        dash.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, chat.visibility)
        assertEquals(R.id.homeFragment, dash.navController.currentDestination!!.id)

        dash.binding.bottomNavigation.selectedItemId = R.id.supportFragment
        shadowOf(Looper.getMainLooper()).idle()
        val content = dash.findViewById<ViewGroup>(android.R.id.content)
        // Opening support a second time must reuse the chat window, so exactly one
        // ChatWindowViewImpl sits in the content view.
        assertEquals(1, (0 until content.childCount).count { content.getChildAt(it) is ChatWindowViewImpl })
    }

    /**
     * Each pair becomes a string extra of the message, which is handed to a service instance from
     * Robolectric.setupService.
     */
    private fun push(vararg data: Pair<String, String>) {
        val bundle = Bundle()
        for ((k, v) in data) bundle.putString(k, v)
        Robolectric.setupService(FirebaseMessageReceiver::class.java).onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun pushShowsANotificationThatOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        push("title" to "Result declared", "body" to "Open 123")
        // single() also fails the test if the push posted no notification, or more than one.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The notification uses a custom layout, so its RemoteViews are inflated here to read the
        // title and message.
        val shownView = notification.contentView.apply(app, null)
        assertEquals("Result declared", shownView.findViewById<TextView>(R.id.notification_title).text.toString())
        assertEquals("Open 123", shownView.findViewById<TextView>(R.id.notification_message).text.toString())
        // Reads the intent wrapped in the notification's PendingIntent, which is what a tap would
        // launch.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LoginWithOtpActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun logoutPushClearsTheStoredSession() {
        signedInDashboard()
        // Waits for the dashboard's own writes to land first, so none of them can refill the store
        // after the logout clears it.
        waitFor("the dashboard's loads that write to the store") {     // user details, token refresh, app settings
            PreferenceStore.getString("refererCode").isNotEmpty() && PreferenceStore.getString("user_token").isNotEmpty() &&
                PreferenceStore.contains("APPVERSIONS")
        }
        // Only the device_action value DO_LOGOUT asks for the logout; title and body are the same
        // kind as any other push.
        push("title" to "Logout", "body" to "Signed out", "device_action" to "DO_LOGOUT")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PreferenceStore.preferences.all.isEmpty())      // mobile, token, MPIN and the rest
    }
}
