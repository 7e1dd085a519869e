/*
 * Holds the channel id and builds the high-importance channel object; posting code must use the
 * same id.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builds the app's push notification channel "notification_channel" (API 26+), used by
 * FirebaseMessageReceiver before it posts a notification.
 */
object NotificationChannelHelper {
    const val CHANNEL_ID = "notification_channel"

    /** Kept for the callers, which call it before createChannel(); there is nothing to set up. */
    @JvmStatic
    fun initialize() {
    }

    /**
     * Only builds the object. It takes effect once passed to
     * NotificationManager.createNotificationChannel, and registering the same id again keeps the
     * existing importance.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH)
}
