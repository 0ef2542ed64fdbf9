/*
 * Ringtone2 for a media entry on the device, with a given URI and title, type "device" and
 * ordering by URI.
 */
package app.media

import android.net.Uri

class DeviceMediaItem(
    override val uri: Uri,
    override val title: String
) : Ringtone2 {

    private val isEnabled = true

    override fun compareTo(other: Ringtone2): Int =
        compareByUri(other)

    override val type: String
        get() = "device"
}
