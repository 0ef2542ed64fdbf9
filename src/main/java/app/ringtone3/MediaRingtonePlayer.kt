/*
 * Plays an alarm ringtone through a looping platform MediaPlayer that starts at zero volume and is
 * raised over a fade window by repeated increaseVolume calls. play creates and synchronously
 * prepares the player on the IO dispatcher and sets fadeEndTime once preparation finishes. It then
 * starts playback on the main thread through startPlayback, which refuses to play when the alarm
 * stream volume is zero. The cached AudioManager serves the focus request and the focus release,
 * and any failure along the way makes play return false.
 */
package app.ringtone3

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import app.logging.Logger
import app.time.TimeUtils
import app.util.AlarmVolume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRingtonePlayer : AudioPlayer {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Fetched on the first play call and reused by startPlayback and release.
     */
    private var audioManager: AudioManager? = null
    private var fadeDuration: Long = 0
    private var fadeEndTime: Long = 0

    override fun isReleased(): Boolean =
        !(mediaPlayer?.isPlaying ?: false)

    override suspend fun play(context: Context, uri: Uri, fadeDuration: Long): Boolean {
        try {
            Logger.d("Attempting to play ringtone (MediaPlayer): $uri")

            this.fadeDuration = fadeDuration

            if (audioManager == null)
                audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            val isPrepared = withContext(Dispatchers.IO) {
                try {
                    mediaPlayer = MediaPlayer()
                    mediaPlayer?.apply {
                        // A playback error releases this whole player from inside the callback;
                        // returning false reports the error as not handled to MediaPlayer.
                        setOnErrorListener { _, _, _ ->
                            Logger.e(null, "MediaPlayer error occurred. Stopping playback.")
                            this@MediaRingtonePlayer.release(context)
                            false
                        }
                        setDataSource(context, uri)
                        Logger.d("MediaPlayer data source set: $uri")
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build()
                        )
                        // Starts silent so increaseVolume can raise the level from zero.
                        setVolume(0f, 0f)
                        setAudioStreamType(AudioManager.STREAM_ALARM)
                        isLooping = true
                        // prepare blocks until the source is ready, which is why this runs on the
                        // IO dispatcher.
                        prepare()
                        Logger.d("MediaPlayer prepared successfully")
                    }
                    true
                } catch (e: Exception) {
                    Logger.e(e, "Failed to prepare MediaPlayer")
                    false
                }
            }
            // A failed preparation returns before fade timing is set or playback starts.
            if (!isPrepared) return false

            // The fade is counted from the end of preparation; for example, fadeDuration 20000
            // with now() at 5000 gives fadeEndTime 25000.
            fadeEndTime = TimeUtils.now() + fadeDuration

            return withContext(Dispatchers.Main) { startPlayback() }

        } catch (e: Throwable) {
            Logger.e(e, "Error in MediaPlayer play method")
            return false
        }
    }

    override fun getState(): PlaybackType = PlaybackType.MediaPlayer

    private fun startPlayback(): Boolean {
        // True only when the alarm stream's current volume is zero; with no AudioManager the
        // comparison is null == 0, which is false, so playback goes ahead.
        val streamMaxVolume = audioManager?.getStreamVolume(AudioManager.STREAM_ALARM) == 0

        if (streamMaxVolume) {
            Logger.w("STREAM_ALARM volume is 0, not playing MediaPlayer.")
            return false
        }

        // Transient focus is requested with no listener; the result is only logged, and playback
        // starts whether focus is granted or denied.
        val audioFocusResult = audioManager?.requestAudioFocus(
            null,
            AudioManager.STREAM_ALARM,
            /* durationHint= */
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )

        Logger.d(
            "Audio focus result: ${
                if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) "GRANTED" else "DENIED"
            }"
        )

        mediaPlayer?.start()

        Logger.d("MediaPlayer started playback.")

        return true
    }

    override fun setVolume(volume: Float) {
        mediaPlayer?.let {
            if (it.isPlaying) it.setVolume(volume, volume)
        }
    }

    /**
     * Returns true while the fade continues; returns false once it is complete or nothing is
     * playing, resetting both fade fields on each false path.
     */
    override fun increaseVolume(context: Context): Boolean {
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                val currentTime = TimeUtils.now()

                // Past the end time the volume jumps to full on both channels and the fade state
                // is cleared.
                if (currentTime > fadeEndTime) {
                    fadeDuration = 0
                    fadeEndTime = 0
                    mediaPlayer?.setVolume(1f, 1f)
                    Logger.d("increaseVolume: Crescendo complete, volume set to max.")
                    return false
                }

                // Derives the level for this point of the fade and applies it equally to the left
                // and right channels.
                val newVolume =
                    AlarmVolume.volumeScalar(
                        currentTime = currentTime,
                        fadeEndTime = fadeEndTime,
                        fadeDuration = fadeDuration
                    )

                mediaPlayer?.setVolume(newVolume, newVolume)
                return true
            } else {
                fadeDuration = 0
                fadeEndTime = 0
                Logger.d("increaseVolume: MediaPlayer is not playing.")
                return false
            }
        } ?: run {
            fadeDuration = 0
            fadeEndTime = 0
            Logger.d("increaseVolume: MediaPlayer is not playing.")
            return false
        }
    }

    override fun release(context: Context) {
        Logger.d("Stopping MediaPlayer playback.")

        fadeDuration = 0
        fadeEndTime = 0

        mediaPlayer?.let { player ->
            Logger.d("MediaPlayer.stop() invoked.")
            // Playback is stopped before the player's resources are freed; the reference is
            // cleared afterwards, even when it was already null.
            player.stop()
            player.release()
        }
        mediaPlayer = null

        // Gives up the focus that startPlayback requested with a null listener.
        audioManager?.abandonAudioFocus(null)
    }

    override fun isPlaying(): Boolean = PlaybackChecks.isNotReleased(this)
}
