/*
 * Reads ad-unlocked ringtones with their expiry timestamps from the app preferences, deletes
 * entries whose expiry has passed and reports the ones that expire within the next 48 hours. Both
 * methods delete expired entries as a side effect, so reading also cleans up the stored data.
 */
package app.ringtone

import timber.log.Timber
import android.content.Context
import app.util.ContextUtils
import java.util.concurrent.TimeUnit

// manages ad-unlocked ringtones storage and expiration
object RingtoneUnlockStore {
  fun getExpiredAndActiveUnlocks(context: Context): List<ExpiringRingtone> {
    val prefs = ContextUtils.requireApp(context).wakeySimplePrefs
    val unlockedRingtones = prefs.getAdUnlockedRingtones()
    val currentTime = System.currentTimeMillis()
    val warningThreshold = TimeUnit.HOURS.toMillis(48L) + currentTime

    val active = mutableListOf<ExpiringRingtone>()
    val expired = mutableListOf<String>()

    // Timestamps are expiry times in milliseconds, and one exactly equal to now counts as expired.
    // Unlocks more than 48 hours away stay stored but are left out of the result.
    for ((resourceName, timestamp) in unlockedRingtones) {
      if (timestamp <= currentTime) {
        expired.add(resourceName)
        continue
      }

      if (timestamp <= warningThreshold) {
        // toHours truncates, so 47.9 hours remaining reports 47 and anything under one hour
        // reports 0.
        val hoursRemaining = java.util.concurrent.TimeUnit.MILLISECONDS.toHours(
          timestamp - currentTime
        )
        active.add(ExpiringRingtone(resourceName, timestamp, hoursRemaining))
      }
    }

    expired.forEach { resourceName ->
      Timber.d("Removing expired ad-unlocked ringtone: $resourceName")
      prefs.removeAdUnlockedRingtone(resourceName)
    }

    // Sorted so the unlock that expires first comes first.
    return active.sortedBy { it.expirationTimestamp }
  }

  /**
   * Returns null when the ringtone has no unlock, when its unlock has expired (the entry is also
   * removed) and when its expiry is more than 48 hours away.
   */
  fun getUnlockInfo(context: Context, resourceName: String): ExpiringRingtone? {
    val prefs = ContextUtils.requireApp(context).wakeySimplePrefs
    val timestamp = prefs.getAdUnlockedRingtoneTimestamp(resourceName) ?: return null

    val currentTime = System.currentTimeMillis()
    val warningThreshold = TimeUnit.HOURS.toMillis(48L) + currentTime

    if (timestamp <= currentTime) {
      prefs.removeAdUnlockedRingtone(resourceName)
      return null
    }

    if (timestamp <= warningThreshold) {
      val hoursRemaining = java.util.concurrent.TimeUnit.MILLISECONDS.toHours(
        timestamp - currentTime
      )
      return ExpiringRingtone(resourceName, timestamp, hoursRemaining)
    }

    return null
  }
}
