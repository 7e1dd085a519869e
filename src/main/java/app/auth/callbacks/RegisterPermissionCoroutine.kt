package app.auth.callbacks

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.example.bidmanagement.activity.RegisterActivity
import kotlinx.coroutines.yield

/**
 * Coroutine body run by [RegisterActivity]: installs the splash screen,
 * then yields once before completing.
 */
suspend fun RegisterActivity.registerPermissions() {
    // The splash screen is installed before yielding, letting other coroutines run before this one
    // completes.
    installSplashScreen()
    yield()
}
