/*
 * Builds the notification for the sleep sound service, whose single action sends either a "Pause"
 * or a "Resume" intent back to SleepSoundService, chosen by whether audio is playing.
 */
package app.playback.util

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService

/**
 * Utility class for building notifications for sound sleep service
 */
class NotificationBuilder {
    fun buildNotification(context: Context, isPlaying: Boolean): Notification {
        // Create pause action
        val intent = Intent(context, SleepSoundService::class.java)
        intent.action = "Pause"
        // Both PendingIntents use request code 0 for the same service, but their differing actions
        // keep them apart as separate PendingIntents; FLAG_UPDATE_CURRENT refreshes an existing
        // one.
        val pausePendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // Create resume action
        val intentResume = Intent(context, SleepSoundService::class.java)
        intentResume.action = "Resume"
        val resumePendingIntent = PendingIntent.getService(context, 0, intentResume, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationBuilder = NotificationCompat.Builder(context, "sleep_sounds")
                .setContentTitle(context.getString(R.string.sleep_sounds))
                .setContentText(context.getString(R.string.playing_audio))
                .setSmallIcon(R.drawable.ic_volume_up_white_24dp)
                .setSound(null as android.net.Uri?)

        // Only one action is added: Pause while playing, Play (sending "Resume") otherwise.
        if (isPlaying) {
            notificationBuilder.addAction(R.drawable.ic_pause, context.getString(R.string.pause), pausePendingIntent)
        } else {
            notificationBuilder.addAction(R.drawable.ic_play, context.getString(R.string.play), resumePendingIntent)
        }

        return notificationBuilder.build()
    }
}
