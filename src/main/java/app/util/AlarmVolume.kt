package app.util

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

/** The alarm's crescendo and the sound it falls back to. */
object AlarmVolume {
    /** Share of the fade that has passed at [currentTime], from 0 at its start to 1 at [fadeEndTime]. */
    fun volumeScalar(currentTime: Long, fadeEndTime: Long, fadeDuration: Long): Float =
        if (fadeDuration <= 0) 1f else (fadeDuration - (fadeEndTime - currentTime)).toFloat() / fadeDuration

    /** The device's alarm sound, or its default one when none is set. */
    fun alarmExpireUri(context: Context): Uri =
        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
}
