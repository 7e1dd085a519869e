/*
 * Requests the startup permissions for the registration screen, using one requester for API 31 and
 * later and another for older releases, then yields to other coroutines.
 */
package app.auth.callbacks

import android.os.Build
import kotlinx.coroutines.yield
import app.permissions.PermissionRequesterApi31
import app.permissions.PermissionRequesterLegacy
import com.example.bidmanagement.activity.RegisterNewActivity

class StartupPermissionCoroutine(
    @JvmField val activity: RegisterNewActivity
) {

    suspend fun run() {
        val requester = if (Build.VERSION.SDK_INT >= 31) {
            PermissionRequesterApi31(activity)
        } else {
            PermissionRequesterLegacy(activity)
        }
        requester.request()
        yield()
    }
}
