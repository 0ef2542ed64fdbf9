/*
 * Turns a ringtone URI and a type tag into a playable Ringtone2, choosing the kind of item by the
 * tag. For "wakey", the URI host names the resource; it is looked up in the catalog first, and a
 * fallback item with a looked-up title is built if it is missing. "uri" and "device" wrap the URI
 * directly, while an unknown tag or a wakey URI without a host returns null.
 */
package app.ringtones

import android.content.Context
import android.net.Uri
import app.media.DeviceMediaItem
import app.media.Ringtone2
import app.media.UriMediaItem
import app.media.WakeyMediaItem
import app.ringtone.RingtoneCatalog
import app.util.requireApp
import logging.Logger

/**
 * Creates playable ringtone items from URIs of the different ringtone types.
 */
class RingtoneResolver(private val context: Context) {
    private val ringtoneRepository: RingtoneCatalog = context.requireApp.ringtoneCatalog

    fun createRingtone(uri: Uri, type: String): Ringtone2? {
        return when (type) {
            "wakey" -> {
                val resourceName = uri.host
                if (resourceName != null) {
                    val wakeyRingtone = ringtoneRepository.findRingtone(resourceName)
                    wakeyRingtone ?: run {
                        Logger.instance.warn(
                            "WakeyRingtone not found in repository for resourceName: $resourceName. Creating fallback instance."
                        )
                        // The !! throws if no title is found for the URI, so this fallback path
                        // fails rather than returning null.
                        val title = RingtoneTitleLookup.findTitle(context, uri)!!
                        WakeyMediaItem(context, resourceName, title, false, false, null, false)
                    }
                } else {
                    Logger.instance.error("Invalid Wakey ringtone URI: $uri - missing host (resourceName)")
                    null
                }
            }
            "uri" -> UriMediaItem(context, uri)
            "device" -> {
                val title = RingtoneHelper.getRingtoneTitle(context, uri)
                DeviceMediaItem(uri, title)
            }
            else -> {
                Logger.instance.warn("Unknown ringtone type: $type")
                null
            }
        }
    }
}
