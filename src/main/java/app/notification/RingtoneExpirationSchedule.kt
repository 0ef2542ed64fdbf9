/*
 * Schedules the expiry notice for one ad-unlocked ringtone from its stored expiry time, replacing
 * any earlier schedule for the same name.
 */
package app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.util.ContextUtils
import com.quanobex.moonworshipper.receivers.AdRingtoneExpirationReceiver
import java.util.concurrent.TimeUnit

/**
 * Arms the expiry notice of an ad-unlocked ringtone: AdRingtoneExpirationReceiver shows it once the
 * stored expiry is 48 hours away, the window RingtoneUnlockStore.getUnlockInfo answers in.
 */
fun RingtoneExpirationNotifier.schedule(context: Context, resourceName: String) {
    // Without a stored timestamp, nothing is scheduled.
    val expiresAt = ContextUtils.requireApp(context).wakeySimplePrefs.getAdUnlockedRingtoneTimestamp(resourceName) ?: return
    val intent = Intent(context, AdRingtoneExpirationReceiver::class.java)
        .setAction("com.quanobex.moonworshipper.action.SHOW_EXPIRATION_NOTIFICATION")
        .putExtra(AdRingtoneExpirationReceiver.EXTRA_RINGTONE_RESOURCE_NAME, resourceName)
    // The same name gives the same hash and intent, so FLAG_UPDATE_CURRENT reuses the existing
    // PendingIntent and set replaces its alarm.
    val pendingIntent = PendingIntent.getBroadcast(
        context, resourceName.hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // RTC does not wake the device. 48 hours is 172,800,000 ms, and a time already in the past
    // fires at once.
    alarmManager.set(AlarmManager.RTC, expiresAt - TimeUnit.HOURS.toMillis(48L), pendingIntent)
}
