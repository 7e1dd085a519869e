// A stand-in for an outside device-fingerprint SDK (a visitor-id client) that can't be had. It
// makes no network call: the visitor id is computed on the device from its ANDROID_ID and the app's
// package name, and is handed to the handler at once. Only the members the app calls are here.
package visitor

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

/** The visitor id of this device. */
class VisitorIdResult(val visitorId: String)

class VisitorIdClient(private val context: Context) {

    private var handler: ((VisitorIdResult) -> Unit)? = null

    /** The callback that receives the result of fetchVisitorId. */
    fun setHandler(handler: (VisitorIdResult) -> Unit): VisitorIdClient {
        this.handler = handler
        return this
    }

    /** Computes the visitor id and passes it to the handler. */
    @SuppressLint("HardwareIds")
    fun fetchVisitorId() {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("$androidId::${context.packageName}".toByteArray(Charsets.UTF_8))
        val visitorId = digest.take(10).joinToString("") { "%02x".format(it) }
        handler?.invoke(VisitorIdResult(visitorId))
    }
}
