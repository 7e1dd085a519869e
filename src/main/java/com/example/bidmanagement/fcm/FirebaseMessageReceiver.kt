/*
 * Handles incoming push messages and picks a path by the app's own versionName. For "v1" a
 * notification payload is only logged, and for "v2" and "v3" it is logged and then posted through
 * showNotification. Any other version, including a null versionName, reads the data map instead.
 * In that data path a "DO_LOGOUT" device_action clears stored preferences and posts nothing, while
 * any other message is posted with the custom layout. Both posting paths register a channel on API
 * 26+ before notify, open LoginWithOtpActivity on tap and take their time text from formatTime.
 */
package com.example.bidmanagement.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.app.UiModeManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.bid.callbacks.ActivityUtils
import app.context.AppContextHolder
import app.notification.NotificationChannelHelper
import prefs.PreferenceStore
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class FirebaseMessageReceiver : FirebaseMessagingService() {

    /**
     * Holds the last time string formatted in the data path, and each data message overwrites it
     * before it is set on the layout.
     */
    var timeText = ""

    override fun onMessageReceived(message: RemoteMessage) {
        // versionName is nullable, and a null value matches no branch below, so it falls through
        // to else.
        val currentAppName = AppContextHolder.getContext().packageManager.getPackageInfo(AppContextHolder.getContext().packageName, 0).versionName
        when (currentAppName) {
            "v1" -> {
                if (message.notification != null) {
                    // Title and body may be absent from the payload; a missing one is logged as
                    // "null".
                    AppUtils.logButtonClick( javaClass.simpleName, "${message.notification!!.title} - ${message.notification!!.body}")
                }
            }
            "v2","v3" ->{
                // Only messages that carry a notification payload are shown here, so a data-only
                // message on these versions does nothing.
                if (message.notification != null) {
                    AppUtils.logButtonClick( javaClass.simpleName, "${message.notification!!.title} - ${message.notification!!.body}")
                    showNotification(message.notification!!.title, message.notification!!.body)
                }
            }
            else -> {
                // Every key is optional: a missing title or body reaches the layout as null, and a
                // missing device_action is handled as an ordinary message.
                val data = message.data
                val title = data["title"]
                val body = data["body"]
                val deviceAction = data["device_action"]

                // Logout runs only for this exact, case-sensitive value, and it shows no
                // notification.
                if (deviceAction != null && deviceAction == "DO_LOGOUT") {

                    AppUtils.logButtonClick("FirebaseMessageReceiver", "$title - $body")
                    ActivityUtils.init(AppContextHolder.getContext())
                    PreferenceStore.clear()
                    // Clears the private preferences file named after the app_name string, and
                    // apply() writes it asynchronously, so the method returns before the disk
                    // write finishes.
                    val prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
                    val editor = prefs.edit()
                    editor.clear()
                    editor.apply()

                } else {

                    AppUtils.logButtonClick("FirebaseMessageReceiver", "$title - $body")
                    // notification_time is read as epoch milliseconds, and when it is absent the
                    // current time is used; a value that is not a whole number makes toLong()
                    // throw.
                    val sentTime = data["notification_time"]?.toLong() ?: System.currentTimeMillis()
                    timeText = formatTime(sentTime)

                    val notificationIntent = Intent(this, LoginWithOtpActivity::class.java)
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    val stackBuilder = TaskStackBuilder.create(this)
                    stackBuilder.addParentStack(LoginWithOtpActivity::class.java)
                    stackBuilder.addNextIntent(notificationIntent)
                    // FLAG_ONE_SHOT lets the tap intent fire once, and FLAG_IMMUTABLE stops the
                    // intent from being filled in when it is sent.
                    val resultPendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                    )

                    // Custom layout
                    val remoteViews = RemoteViews(packageName, R.layout.custom_notification_layout)
                    remoteViews.setTextViewText(R.id.notification_time, timeText)
                    remoteViews.setTextViewText(R.id.notification_title, title)
                    remoteViews.setTextViewText(R.id.notification_message, body)

                    // The same RemoteViews fills the collapsed, expanded and heads-up forms, so
                    // all three show the same time, title and body.
                    val builder = NotificationCompat.Builder(this, "notification_channel")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))  // Set large icon
                        .setContent(remoteViews) // Custom layout for collapsed notification
                        .setCustomBigContentView(remoteViews) // Custom layout for expanded notification
                        .setCustomHeadsUpContentView(remoteViews) // Custom layout for heads-up notification

                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setNumber(0)
                        .setContentIntent(resultPendingIntent)

                    // Create the notification channel
                    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // Channels exist only from API 26 on, and registering a channel whose id
                    // already exists does not recreate it, so calling this for every message is
                    // harmless.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        builder.setChannelId("notification_channel")
                        NotificationChannelHelper.initialize()
                        val notificationChannel = NotificationChannelHelper.createChannel()
                        notificationManager.createNotificationChannel(notificationChannel)
                    }

                    val notification = builder.build()

                    // The id is random in 0 to 8998, so messages usually post as separate entries,
                    // but two can draw the same id, and then the later one replaces the earlier.
                    notificationManager.notify(Random.nextInt(8999), notification)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
    }

    /**
     * Posts a standard notification with the given title and body in the group_key_messages group,
     * and a tap opens LoginWithOtpActivity through a one-shot immutable intent.
     */
    fun showNotification(title: String?, body: String?) {

        val notificationIntent = Intent(this, LoginWithOtpActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )


        // Custom layout
        val remoteViews = RemoteViews(packageName, R.layout.custom_notification_layout)
        remoteViews.setTextViewText(R.id.notification_title, title)
        remoteViews.setTextViewText(R.id.notification_message, body)

        remoteViews.setTextViewText(R.id.notification_time, formatTime(System.currentTimeMillis()))

        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        val isDark = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
                    || uiModeManager.nightMode == UiModeManager.MODE_NIGHT_AUTO
                    && resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } else {
                // Fallback for devices below API level 29
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

       val textColor = if (isDark) {
            Color.BLUE // Blue text for dark mode
        } else {
            Color.BLACK // Dark text for light mode
        }

        remoteViews.setTextColor(R.id.notification_title, textColor)
        remoteViews.setTextColor(R.id.notification_message, textColor)
        remoteViews.setTextColor(R.id.notification_time, textColor)


        val specialBuilder = NotificationCompat
            .Builder(applicationContext, "notification_channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setGroup("group_key_messages")
            .setContentIntent(resultPendingIntent)

        val specialNotification = specialBuilder.build()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Unlike the data path, setChannelId is not called here, so the channel id comes only from
        // the builder constructor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannelHelper.initialize()
            val notificationChannel = NotificationChannelHelper.createChannel()
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The id is the current millisecond time narrowed to its low 32 bits, so it can be
        // negative, and posts in different milliseconds get different ids.
        notificationManager.notify((System.currentTimeMillis()).toInt(), specialNotification)
    }

    companion object {
        /**
         * Formats in the default time zone and locale as 12-hour time with a marker, so 14:05
         * local time gives "02:05 PM" in an English locale. A new SimpleDateFormat is made on each
         * call, so no instance of that non-thread-safe class is shared.
         */
        fun formatTime(timestamp: Long): String {
            val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val date = Date(timestamp)
            return sdf.format(date)
        }
    }

}
