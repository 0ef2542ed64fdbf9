/*
 * Picks the URI an alarm should ring with: the alarm's own ringtone URI and type, or the given
 * snooze ringtone URI when the alarm has none. Wakey ringtones resolve through their URI host to a
 * raw resource. Locked, non-system ones fall back to the catalog's first ringtone unless an
 * unexpired ad unlock exists.
 */
package app.ringtones

import android.content.Context
import android.net.Uri
import app.media.WakeyMediaItem
import app.util.ResourceUtils
import app.util.requireApp
import features.Feature
import com.xo.pixels.alarm.data.entity.AlarmEntity

/**
 * Handles URI resolution for alarms.
 */
object RingtoneUriResolver {

    @JvmStatic
    fun resolveAlarmUri(context: Context, alarm: AlarmEntity, snoozeRingtoneUri: String?, defaultRingtoneType: String): Uri {
        val ringtoneRepository = context.requireApp().ringtoneCatalog
        val entitlements = context.requireApp().featureHolder
        val ringtoneUri = alarm.ringtoneUri
        val ringtoneType = alarm.ringtoneType

        return when {
            // Default alarm ringtone
            ringtoneUri == null -> {
                // With no alarm URI, snoozeRingtoneUri is used instead; for the wakey default type
                // its host is mapped to a raw resource, and a URI without a host makes the !!
                // throw.
                if (defaultRingtoneType.contentEquals("wakey")) {
                    // For Wakey type, use the resource name from the URI
                    val resourceName = Uri.parse(snoozeRingtoneUri).host!!
                    val resId = ResourceUtils.getRawResourceId(context, resourceName)
                    ResourceUtils.getRawResourceUri(context, resId)
                } else {
                    // For other types, use the default URI
                    Uri.parse(snoozeRingtoneUri)
                }

            }
            // Individual alarm ringtone
            ringtoneType?.startsWith("wakey") == true -> {
                // Logic for actual ringtone selection (premium vs free)
                val resourceName = Uri.parse(ringtoneUri).host!!
                val rawResId = ResourceUtils.getRawResourceId(context, resourceName)
                val wakeyRingtone = ringtoneRepository.findRingtone(resourceName)
                // The fallback applies only when the ringtone is in the catalog, is not a system
                // one and the ringtones feature is locked; a resource name missing from the
                // catalog goes straight to its raw resource URI.
                if (wakeyRingtone != null && !wakeyRingtone.isSystem && entitlements.isLocked(Feature.RingtonesFeature)) {

                    val stateRepo = context.requireApp().wakeySimplePrefs
                    if (context.requireApp().remoteConfigHolder.adBasedRingtonesEnabledFlag && stateRepo.getAdUnlockedRingtoneTimestamp(resourceName) != null) {
                        val cutoffSystemMillis = stateRepo.getAdUnlockedRingtoneTimestamp(resourceName)
                        // An ad unlock holds while its stored timestamp is later than the current
                        // system time. An expired entry is removed, and the first catalog ringtone
                        // is used instead; first() throws on an empty list, and the cast fails if
                        // that item is not a WakeyMediaItem.
                        if (cutoffSystemMillis != null && cutoffSystemMillis > System.currentTimeMillis()) {
                            ResourceUtils.getRawResourceUri(context, rawResId)
                        } else {
                            stateRepo.removeAdUnlockedRingtone(resourceName)
                            (ringtoneRepository.getRingtones().first() as WakeyMediaItem).uri
                        }
                    } else {
                        (ringtoneRepository.getRingtones().first() as WakeyMediaItem).uri
                    }
                } else {
                    ResourceUtils.getRawResourceUri(context, rawResId)
                }
            }

            else -> Uri.parse(ringtoneUri)
        }
    }
}
