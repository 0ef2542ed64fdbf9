package app.ringtone5

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import app.util.requireApp
import com.xo.pixels.alarm.data.entity.AlarmEntity
import java.io.Serializable

/**
 * The ringtone an alarm plays: its own, else the default one, with the title the app's catalog
 * gives its own sounds and the system gives the others.
 * A power nap has no alarm and plays the default one.
 */
class AlarmRingtone(context: Context, alarm: AlarmEntity?, defaultRingtone: String, defaultRingtoneType: String) : Serializable {
    val uri: String = alarm?.ringtoneUri ?: defaultRingtone
    val type: String = alarm?.ringtoneType ?: defaultRingtoneType
    val title: String = (if (type == "wakey") context.requireApp.ringtoneCatalog.findRingtone(Uri.parse(uri).host.orEmpty())?.title else null)
        ?: runCatching { RingtoneManager.getRingtone(context, Uri.parse(uri))?.getTitle(context) }.getOrNull() ?: uri
}
