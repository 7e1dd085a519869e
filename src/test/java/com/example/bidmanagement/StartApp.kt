/*
 * Drives the app screen by screen under Robolectric and prints each screen's visible texts,
 * buttons and inputs. start builds an activity, runs its main looper for two seconds, prints it
 * with show, and grants whatever it last asked for. It then builds the next started Intent as the
 * next activity, for at most four screens. show and walk only read the view tree.
 */
package com.example.bidmanagement

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.example.bidmanagement.activity.SplashScreen
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The start (README): the app in its host. Robolectric creates MainApplication, then the launcher
 * activity, against the replacement API on this machine; each screen the app opens is printed.
 * Run with `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        println("API replacement at " + server.baseUrl())
        // setup() takes the activity through create, start, resume and visible, so its decor view
        // exists before show walks it.
        var activity: Activity = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (hop in 0 until 4) {
            // Runs main-looper tasks due within two seconds, so delayed posts fire before the
            // screen is printed.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
            show(activity)
            // The host's part: the person allows what the screen asks for.
            shadowOf(activity).lastRequestedPermission?.let {
                // Granting on the application shadow before the callback lets checks inside the
                // result handler see the permissions as held.
                app.grantPermissions(*it.requestedPermissions)
                activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                    IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            // No started activity ends the walk early, as for a screen that waits for input.
            var next: Intent = app.nextStartedActivity ?: break
            // (a permission request is recorded as a started activity without a component)
            while (next.component == null) next = app.nextStartedActivity ?: return
            // asSubclass throws ClassCastException if the named class is not an Activity.
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
    }

    private fun show(activity: Activity) {
        println("== " + activity.javaClass.simpleName)
        shadowOf(activity).lastRequestedPermission?.let { println("  asks for: " + it.requestedPermissions.joinToString()) }
        walk(activity.window.decorView, "  ")
    }

    private fun walk(view: View, indent: String) {
        // Returning skips the whole subtree, so children of a hidden parent are never printed.
        if (view.visibility != View.VISIBLE) return
        // Button and EditText extend TextView, so they must be matched before the TextView branch.
        when (view) {
            is Button -> println("$indent[button] ${view.text}")
            is EditText -> println("$indent[input] ${view.hint ?: ""} ${view.text}")
            is TextView -> if (view.text.isNotEmpty()) println("$indent${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), indent)
    }
}
