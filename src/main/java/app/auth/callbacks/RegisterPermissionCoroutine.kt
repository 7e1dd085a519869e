package app.auth.callbacks

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import android.app.Activity
import kotlinx.coroutines.yield

/**
 * Coroutine body run by RegisterActivity and RegisterNewActivity: installs the splash screen,
 * then yields once before completing.
 */
suspend fun Activity.registerPermissions() {

    // The splash screen is installed before yielding, letting other coroutines run before this one
    // completes.
    installSplashScreen()
    yield()
}
