/*
 * Registers every notification channel the app posts to, on Android 8.0 and later only. On older
 * versions it does nothing, and the builder priorities take effect instead. Creating a channel
 * whose id already exists does not reset the sound or importance it was first made with, so a
 * change made here to those settings does not reach channels that already exist. The id constants
 * at the end are the values the notifier objects pass to NotificationCompat.Builder, which ties
 * each posted notification to the settings made here.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import app.util.FlavorSelector
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R

object NotificationChannels {
    @JvmStatic
    fun createNotificationChannels(app: App) {
        // Channels exist only from API 26, so the whole body is skipped below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Upcoming Alarm Notification Channel
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_UPCOMING_ALARM,
                    app.getString(R.string.notificationChannel_nextAlarm),
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply {
                    // Sound is cleared, so upcoming-alarm notices arrive silently.
                    setSound(null, null)
                },
            )

            // Alarm Notification Channel
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ALARM,
                    app.getString(R.string.notificationChannel_alarms),
                    NotificationManager.IMPORTANCE_HIGH,
                ).apply {
                    // The ringing notification is silent, as AlarmNotifier also sets no sound on
                    // it. The channel asks to bypass Do Not Disturb.
                    setSound(null, null)
                    setBypassDnd(true)
                },
            )

            // Registration Service Notification Channel
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_REGISTRATION_SERVICE,
                    app.getString(R.string.notificationChannel_registration),
                    NotificationManager.IMPORTANCE_MIN,
                ),
            )

            // User Updates Notification Channel
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_USER_UPDATES,
                    app.getString(R.string.notificationChannel_wakeyUpdates),
                    NotificationManager.IMPORTANCE_DEFAULT,
                ),
            )

            // Registration Service Notification Channel (duplicate)
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_REGISTRATION_SERVICE,
                    app.getString(R.string.notificationChannel_registration),
                    NotificationManager.IMPORTANCE_MIN,
                ),
            )

            // Registration Service Issue Notification Channel
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_REGISTRATION_SERVICE_ISSUE,
                    app.getString(R.string.notificationChannel_registration),
                    NotificationManager.IMPORTANCE_HIGH,
                ),
            )

            /* ------------------------------- Bedtime Reminder Notification Channel ------------------------------ */

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_BEDTIME,
                    app.getString(R.string.bedtime_reminder),
                    NotificationManager.IMPORTANCE_HIGH,
                ).apply {
                    // This is the only channel given its own sound. The URI joins the package name
                    // with a numeric resource id, so it resolves only while that id names a sound
                    // resource in the built package.
                    setBypassDnd(true)
                    // These attributes mark the sound as a sonification played for the
                    // notification usage, which governs the volume stream and DND handling applied
                    // to it.
                    val audioAttributes =
                        AudioAttributes
                            .Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    // Sound resource referenced by its numeric id
                    setSound(
                        Uri.parse(
                            "android.resource://" + app.packageName + "/2131951617",
                        ),
                        audioAttributes,
                    )
                },
            )

            /* -------------------------------- Wakeup Check Notification Channel ------------------------------- */

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_WAKEUP_CHECK,
                    app.getString(R.string.notificationTitle_wakeupCheck),
                    NotificationManager.IMPORTANCE_HIGH,
                ),
            )

            /* ---------------- Weekly Snooze Statistics Notification Channel ---------------- */

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_WEEKLY_STATS,
                    app.getString(R.string.notification_weekly_snooze_stats_channel),
                    NotificationManager.IMPORTANCE_DEFAULT,
                ),
            )

            /* ----------------- Ringtone Expiration Notification Channel --------------------- */

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_RINGTONE_EXPIRATION,
                    app.getString(R.string.notification_ringtone_expiring_title),
                    NotificationManager.IMPORTANCE_DEFAULT,
                ),
            )

            /* -------------------------------- Wakey-Specific Notification Channels ------------------------------- */

            if (FlavorSelector.isWakey) {
                // These two channels exist in the Wakey flavour only, and both have low
                // importance. The sleep sounds name is a literal string, not a resource.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_SLEEP_SOUNDS,
                        "Sleep Sounds",
                        NotificationManager.IMPORTANCE_LOW,
                    ),
                )

                // PurchaseReminderNotifier checks the same isWakey flag before posting, so it
                // never posts to this channel when the channel was not created.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_PURCHASE_REMINDER,
                        app.getString(R.string.mainMenu_premium),
                        NotificationManager.IMPORTANCE_LOW,
                    ),
                )
            }
        }
    }

    /**
     * The system stores channel settings under these strings, so changing a value makes a new
     * channel and leaves the old one behind with its settings.
     */
    const val CHANNEL_PURCHASE_REMINDER = "purchase_reminder"
    const val CHANNEL_UPCOMING_ALARM = "upcoming_alarm"
    /**
     * Shared by AlarmNotifier and AlarmRestartNotifier.
     */
    const val CHANNEL_ALARM = "alarm"
    const val CHANNEL_REGISTRATION_SERVICE = "regitration_service"
    const val CHANNEL_REGISTRATION_SERVICE_ISSUE = "registration_service_issue"
    const val CHANNEL_USER_UPDATES = "user_updates"
    const val CHANNEL_SLEEP_SOUNDS = "sleep_sounds"
    const val CHANNEL_BEDTIME = "bedtime_reminder"
    const val CHANNEL_WAKEUP_CHECK = "wakeup_check"
    const val CHANNEL_WEEKLY_STATS = "weekly_stats"
    const val CHANNEL_RINGTONE_EXPIRATION = "ringtone_expiration"
}
