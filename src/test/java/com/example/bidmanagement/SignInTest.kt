/*
 * Runs the app's sign-in screens as a user would: typing into fields, pressing buttons and
 * following each activity that gets started. Registration, MPIN login, OTP resend, forgot MPIN,
 * forced update and session end are each covered. Every OTP typed is read back from the server for
 * the session ID the screen holds, so a wrong code can be chosen that surely differs from it. The
 * helpers either read views at once or poll with waitFor when a network reply must come first.
 */
package com.example.bidmanagement

import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.intrinsics.PhoneNumberNormalizer
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.activity.OtpVerificationActivity
import com.example.bidmanagement.activity.RegisterActivity
import com.example.bidmanagement.activity.RegisterNewActivity
import com.example.bidmanagement.activity.SetNewMPinActivity
import com.example.bidmanagement.activity.SetNewPinActivity
import com.example.bidmanagement.activity.VerifyMobileActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceStore

/** The sign-in screens against the replacement API. */
class SignInTest : AppTest() {

    /**
     * Each call starts a new login activity.
     */
    private fun loginScreen(): LoginWithOtpActivity = launch(LoginWithOtpActivity::class.java).get()

    @Test
    fun registerWithMobileOnlyThenLogInWithTheMpin() {
        register(newMobile(), "4321")
        val login = loginScreen()
        type(login, R.id.edittextOtp, "4321")
        // The login screen takes the MPIN in the field named edittextOtp.
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        awaitStart(DashboardActivity::class.java)
    }

    @Test
    fun wrongMpinShowsTheServersMessage() {
        register(newMobile(), "4321")
        val login = loginScreen()
        type(login, R.id.edittextOtp, "1111")
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        // Polls, since the message is the server's reply to the refused MPIN.
        toastSays("Invalid MPIN")
    }

    @Test
    fun emptyMpinIsRefusedBeforeAnyRequest() {
        storeIdentity(newMobile())
        val login = loginScreen()
        // The empty field is caught before any request, so the toast is there at once without
        // waiting.
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        assertEquals("Please enter otp", ShadowToast.getTextOfLatestToast())
    }

    // ---------------------------------------------------------------- helpers

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * True only for VISIBLE; GONE and INVISIBLE both count as not shown.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Polls until the latest toast matches, for messages that arrive with a server reply.
     */
    private fun toastSays(what: String) = waitFor("the message \"$what\"") { ShadowToast.getTextOfLatestToast() == what }

    /** A user name of letters only (the form strips digits), 9 long (10 would submit by itself), from a new mobile. */
    private fun nameFor(mobile: String) = mobile.takeLast(9).map { 'a' + (it - '0') }.joinToString("")

    /** Fills the 3-step register form (RegisterActivity) as a user does, up to the OTP screen it opens. */
    private fun fillRegisterForm(mobile: String, name: String, mpin: String): VerifyMobileActivity {
        val form = launch(RegisterActivity::class.java).get()
        type(form, R.id.edittextMobileNumber, mobile)            // 10 digits: checked at once
        // The name field is shown only after the mobile check returns, hence the wait.
        waitFor("the user name step") { shown(form, R.id.edittextUserName) }
        type(form, R.id.edittextUserName, name)
        click(form, R.id.btnNext)
        waitFor("the MPIN step") { shown(form, R.id.edittextMPIN) }
        type(form, R.id.edittextMPIN, mpin)                      // 4 digits: the mobile is verified at once
        // The OTP screen is the activity the form starts once the mobile is verified.
        return follow(VerifyMobileActivity::class.java)
    }

    /** Types the OTP that the server sent for the screen's session and presses Verify. */
    private fun enterOtp(screen: VerifyMobileActivity) {
        // The !! fails the test if the server holds no OTP for this session.
        type(screen, R.id.editTextOtp, server.otpOf(screen.otpSessionId)!!)
        click(screen, R.id.btnVerify)
    }

    /**
     * The last dialog that is showing and has a logout button; null while none is up, so waitFor
     * can poll on it.
     */
    private fun sessionDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnLogout) != null }

    // ---------------------------------------------------------------- registration with the 3-step form

    // Nothing in the app opens RegisterActivity (the splash leads to RegisterNewActivity), so it is launched directly.
    @Test
    fun registerWithTheFormAndTheOtpLogsIn() {
        val mobile = newMobile()
        enterOtp(fillRegisterForm(mobile, nameFor(mobile), "4321"))
        awaitStart(DashboardActivity::class.java)
        // A completed registration leaves both the user name and the MPIN in the preference store.
        assertEquals(nameFor(mobile), PreferenceStore.getString("userName"))
        assertEquals("4321", PreferenceStore.getString("mpin"))
    }

    @Test
    fun takenUserNameOrMobileShowsTheServersMessage() {
        val mobile = newMobile()
        enterOtp(fillRegisterForm(mobile, nameFor(mobile), "4321"))
        awaitStart(DashboardActivity::class.java)
        // The user name is refused at its step.
        val form = launch(RegisterActivity::class.java).get()
        type(form, R.id.edittextMobileNumber, newMobile())
        waitFor("the user name step") { shown(form, R.id.edittextUserName) }
        // A fresh mobile with the already registered name, so only the name can be refused.
        type(form, R.id.edittextUserName, nameFor(mobile))
        click(form, R.id.btnNext)
        toastSays("User name is already taken")
        // A refused name keeps the form on the name step.
        assertFalse(shown(form, R.id.edittextMPIN))
        // The mobile check reads only whether the call succeeded, so a taken mobile goes on; the server refuses the registration.
        val again = fillRegisterForm(mobile, nameFor(newMobile()), "4321")
        // The duplicate mobile is only refused once the OTP is sent with the registration.
        enterOtp(again)
        toastSays("Mobile number is already registered")
    }

    @Test
    fun theFormRefusesIncompleteStepsAndBackStepsItBack() {
        val form = launch(RegisterActivity::class.java).get()
        click(form, R.id.btnNext)
        assertEquals("Enter mobile number", ShadowToast.getTextOfLatestToast())
        type(form, R.id.edittextMobileNumber, newMobile())
        waitFor("the user name step") { shown(form, R.id.edittextUserName) }
        click(form, R.id.btnNext)
        assertEquals("Enter username", ShadowToast.getTextOfLatestToast())
        type(form, R.id.edittextUserName, "abcd")
        click(form, R.id.btnNext)
        // "abcd" has 4 letters, one short of the 5 the form asks for.
        assertEquals("Invalid username: Minimum length of username should be 5 character long", ShadowToast.getTextOfLatestToast())
        type(form, R.id.edittextUserName, nameFor(newMobile()))
        click(form, R.id.btnNext)
        waitFor("the MPIN step") { shown(form, R.id.edittextMPIN) }
        type(form, R.id.edittextMPIN, "0123")
        assertEquals("", text(form, R.id.edittextMPIN))         // an MPIN may not start with 0
        // Two digits of the 4 an MPIN needs, so Next refuses the step.
        type(form, R.id.edittextMPIN, "12")
        click(form, R.id.btnNext)
        assertEquals("Enter MPIN", ShadowToast.getTextOfLatestToast())
        // Back moves the form one step back instead of closing it; the second press lands on the
        // mobile step, and the activity stays open.
        form.onBackPressed()
        assertTrue(shown(form, R.id.edittextUserName))
        assertFalse(shown(form, R.id.edittextMPIN))
        form.onBackPressed()
        assertTrue(shown(form, R.id.edittextMobileNumber))
        assertEquals("Enter mobile number", text(form, R.id.textviewTitle))
        assertFalse(form.isFinishing)
    }

    @Test
    fun theOtpScreenRefusesAShortOrWrongOtp() {
        val mobile = newMobile()
        val screen = fillRegisterForm(mobile, nameFor(mobile), "4321")
        type(screen, R.id.editTextOtp, "12")
        // Two digits are refused on the screen itself, before any request.
        click(screen, R.id.btnVerify)
        assertEquals("Invalid OTP entered", ShadowToast.getTextOfLatestToast())
        val otp = server.otpOf(screen.otpSessionId)!!
        type(screen, R.id.editTextOtp, if (otp == "1111") "2222" else "1111")
        click(screen, R.id.btnVerify)
        // A full-length wrong code reaches the server, which answers "Invalid OTP".
        toastSays("Invalid OTP")
        assertFalse(screen.isFinishing)
    }

    // ---------------------------------------------------------------- OTP resend (mobile-only registration)

    @Test
    fun resendOnTheOtpScreenBringsANewOtp() {
        // Typing the mobile is enough to start the OTP screen, with no button press.
        type(launch(RegisterNewActivity::class.java).get(), R.id.edittextMobileNumber, newMobile())
        val otpScreen = follow(OtpVerificationActivity::class.java)
        awaitStart(SetNewMPinActivity::class.java)               // the prefilled OTP was verified
        val first = otpScreen.otpSessionId
        // Moves the main looper's clock 61 seconds so the screen's delayed callbacks run; the next
        // check expects the resend label to read "Resend otp" by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("Resend otp", text(otpScreen, R.id.textViewResend))
        click(otpScreen, R.id.textViewResend)
        // A resent OTP is filled in and verified like the first one, so the MPIN screen starts a
        // second time.
        val next = awaitStart(SetNewMPinActivity::class.java)
        assertNotEquals(first, otpScreen.otpSessionId)
        // The OTP view must hold the code the server issued for the new session, not the first
        // session's code.
        assertEquals(server.otpOf(otpScreen.otpSessionId), text(otpScreen, R.id.otpView))
        assertEquals(otpScreen.otpSessionId, next.getStringExtra("otpSessionId"))
    }

    // ---------------------------------------------------------------- forgot MPIN

    private fun forgotMpin(): SetNewPinActivity {
        register(newMobile(), "4321")
        // Forgot MPIN is reached from the login screen of a user who is already registered.
        click(loginScreen(), R.id.textViewForgotMpin)
        return follow(SetNewPinActivity::class.java)
    }

    @Test
    fun forgotMpinSetsANewOneThatLogsIn() {
        val reset = forgotMpin()
        type(reset, R.id.editTextOtp, server.otpOf(reset.otpSessionId)!!)
        // The OTP is typed first, because a full MPIN sends the request at once.
        type(reset, R.id.editTextNewMpin, "5678")                // 4 digits: sent at once
        val login = follow(LoginWithOtpActivity::class.java)
        type(login, R.id.edittextOtp, "5678")
        click(login, R.id.btnLogin)
        awaitStart(DashboardActivity::class.java)
    }

    @Test
    fun aWrongOtpDoesNotResetTheMpin() {
        val reset = forgotMpin()
        val otp = server.otpOf(reset.otpSessionId)!!
        // A code surely different from the server's, chosen the same way as in the OTP screen
        // test.
        type(reset, R.id.editTextOtp, if (otp == "1111") "2222" else "1111")
        type(reset, R.id.editTextNewMpin, "5678")
        toastSays("OTP invalid")
        // A refused reset keeps the screen open so the user can try again.
        assertFalse(reset.isFinishing)
    }

    // ---------------------------------------------------------------- force update

    private fun storeVersions(installedIsForced: Boolean) = PreferenceStore.putString("APPVERSIONS", PhoneNumberNormalizer.encrypt(
        """{"1.0":{"url":"https://example.com/app-1.0.apk","is_force_update":$installedIsForced,"next_version":"1.1"},""" +
            """"1.1":{"url":"https://example.com/app-1.1.apk","is_force_update":false,"next_version":""}}"""))

    @Test
    fun aForcedInstalledVersionShowsTheUpdateDialogThatDownloads() {
        storeIdentity(newMobile())
        storeVersions(installedIsForced = true)
        val login = loginScreen()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Not cancelable, and with the cancel button gone, the dialog can only be left through
        // submit.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnCancel).visibility)
        login.onBackPressed()
        assertFalse(login.isFinishing)                            // back is swallowed while the update is forced
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        val downloads = shadowOf(login.getSystemService(DownloadManager::class.java))
        // Submit queues exactly one download.
        assertEquals(1, downloads.requestCount)
        // The IDs 0 and 1 are both tried, since no start value for the download IDs is assumed;
        // exactly one must hold the request.
        val request = (0L..1L).mapNotNull { downloads.getRequest(it) }.single()
        // The installed version "1.0" is forced and names "1.1" as next_version, so the download
        // is 1.1's URL.
        assertEquals("https://example.com/app-1.1.apk", shadowOf(request).uri.toString())   // the next version's file
        assertFalse(dialog.isShowing)
    }

    @Test
    fun anUnforcedInstalledVersionShowsNoDialog() {
        storeIdentity(newMobile())
        storeVersions(installedIsForced = false)
        loginScreen()
        // A stored version that is not forced opens no dialog at all.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    // ---------------------------------------------------------------- session end

    @Test
    fun aTimedOutSessionShowsTheDialogWhoseLogoutKeepsTheIdentity() {
        val dashboard = register(newMobile(), "4321")
        // Kept in its stored form so it can be compared with the store as it is after logout.
        val mobile = PreferenceStore.getString("mobileNumber")
        server.expireSession(PreferenceStore.getString("")!!)
        launch(DashboardActivity::class.java, dashboard)
        // The dialog appears only after the dashboard's request meets the expired session.
        waitFor("the session dialog") { sessionDialog() != null }
        sessionDialog()!!.findViewById<View>(R.id.btnLogout).performClick()
        awaitStart(LoginWithOtpActivity::class.java)
        // Logging out from this dialog keeps the mobile and MPIN, so the user can sign in again
        // with the MPIN alone.
        assertEquals(mobile, PreferenceStore.getString("mobileNumber"))
        assertEquals("4321", PreferenceStore.getString("mpin"))
        val session = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // Only the flag in the "session" preferences is turned off.
        assertFalse(session.getBoolean("is_logged_in", false))
    }

    @Test
    fun aBlacklistedTokenLogsOut() {
        val dashboard = register(newMobile(), "4321")
        val mobile = PreferenceStore.getString("mobileNumber")
        server.blacklistToken(PreferenceStore.getString("")!!)
        launch(DashboardActivity::class.java, dashboard)
        // Here no dialog is pressed: the refused token alone starts the login screen.
        awaitStart(LoginWithOtpActivity::class.java)
        assertEquals(mobile, PreferenceStore.getString("mobileNumber"))
        val session = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // As with the timed-out session, the mobile stays stored and only the logged-in flag is
        // turned off.
        assertFalse(session.getBoolean("is_logged_in", false))
    }
}
