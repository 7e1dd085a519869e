/*
 * Every test class extends this to get a shared server, which the lazy property starts once per
 * run and pointAtServer touches before each test, plus helpers that drive the app as a user would.
 * waitFor is the core: it runs the main looper until a condition holds, and awaitStart, follow,
 * register and the subclasses' waits are built on it. register walks a new user through the
 * sign-up screens, so a test can start signed in.
 */
package com.example.bidmanagement

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.OtpVerificationActivity
import com.example.bidmanagement.activity.RegisterNewActivity
import com.example.bidmanagement.activity.SetNewMPinActivity
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.PreferenceStore
import server.ApiServer
import java.time.Clock
import java.time.Duration
import java.time.LocalTime
import java.util.concurrent.atomic.AtomicInteger

/** Base of the app's tests: one replacement API server for the whole run, the app pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * Seeded from the clock, so separate runs are unlikely to start from the same number;
         * incrementAndGet keeps numbers distinct across threads.
         */
        private val numbers = AtomicInteger((System.nanoTime() % 1_000_000).toInt())

        /** A mobile number not used before in this run. */
        fun newMobile(): String = "9" + String.format("%09d", numbers.incrementAndGet())

        /** The server's clock starts at noon today, whatever the hour: the markets open for bids are the same in every run. */
        val server: ApiServer by lazy {
            ApiServer.start().also {
                // The offset is noon minus the server clock's current time: at 18:30 it is minus
                // six and a half hours, so the clock reads 12:00.
                it.clock = Clock.offset(Clock.systemDefaultZone(), Duration.between(LocalTime.now(it.clock), LocalTime.NOON))
                System.setProperty("bidapi.baseUrl", it.baseUrl())
            }
        }
    }

    @Before
    fun pointAtServer() {
        // Reading the lazy property starts the server on the first test only; later tests reuse
        // it.
        server
    }

    /** Runs the main looper until [done] holds (the app's requests run on other threads). */
    fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // Idling first lets posted main-thread work, such as a response handler, run before
            // the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // fail throws, so reaching it ends the test with the awaited thing named in the message.
        fail("timed out waiting for $what")
    }

    /** Starts [cls] with [intent] extras as the app would, resumed and visible. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The next activity that [from] started, or fails. */
    fun nextStarted(from: Activity): Intent =
        shadowOf(from).nextStartedActivity ?: run { fail("no activity started by ${from.javaClass.simpleName}"); throw AssertionError() }

    /** Waits until the app starts [cls] (from any context), and returns that intent. */
    fun awaitStart(cls: Class<out Activity>, seconds: Int = 10): Intent {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        var found: Intent? = null
        waitFor("${cls.simpleName} to start", seconds) {
            while (found == null) {
                // nextStartedActivity takes each intent off the queue, so starts of other
                // activities met along the way are dropped.
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        // Not null here, since waitFor returns only after found is set.
        return found!!
    }

    /** Follows the app to [cls]: waits for its start, then creates it with the app's intent. */
    fun <T : Activity> follow(cls: Class<T>): T = launch(cls, awaitStart(cls)).get()

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Registers [mobile] with [mpin] through RegisterNew -> OTP -> set MPIN and returns the intent
     * of the dashboard that the app opens. The screens submit by themselves once a field is
     * complete (10 digits, the prefilled OTP, the confirmed MPIN).
     */
    fun register(mobile: String, mpin: String): Intent {
        val start = launch(RegisterNewActivity::class.java).get()
        type(start, R.id.edittextMobileNumber, mobile)
        // Each follow waits for the previous screen's automatic submit to start the next one.
        follow(OtpVerificationActivity::class.java)
        val setMpin = follow(SetNewMPinActivity::class.java)
        type(setMpin, R.id.edtMpin, mpin)
        type(setMpin, R.id.edtConfirmMpin, mpin)
        return awaitStart(DashboardActivity::class.java)
    }

    /** A new user, registered through the screens, on the dashboard that the app opens for them. */
    fun signedInDashboard(mpin: String = "4321"): DashboardActivity =
        launch(DashboardActivity::class.java, register(newMobile(), mpin)).get()

    fun storeIdentity(mobile: String) {
        // Binds the store to the application first, so the write lands in the same file the app
        // reads.
        PreferenceStore.init(org.robolectric.RuntimeEnvironment.getApplication())
        PreferenceStore.putString("mobileNumber", mobile)
    }
}
