/*
 * Plays an alarm sound through a system Ringtone whose volume ramps up from silence. play loads
 * the ringtone on the IO dispatcher, turns on looping where supported, then switches to the main
 * dispatcher for startPlayback. startPlayback sets alarm attributes, starts at volume 0, fixes the
 * ramp's end time, requests transient audio focus and starts the sound. Each later call to
 * increaseVolume moves the volume along the ramp and returns false once the ramp is over or
 * playback has stopped. release stops the sound, clears the ramp and gives up focus.
 */
package app.ringtone3

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import app.util.AlarmVolume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.time.TimeUtils

class RingtonePlayer2 : AudioPlayer {

    /**
     * Stays null until play loads a ringtone, and is set back to null by release.
     */
    private var ringtone: Ringtone? = null
    private var crescendoDurationMs: Long = 0L
    /**
     * Set to start time plus crescendoDurationMs, e.g. 1000 + 30000 = 31000; zeroed when the ramp
     * ends or playback stops.
     */
    private var crescendoEndMillis: Long = 0L
    /**
     * Fetched once in play and reused for both the focus request and the focus release.
     */
    private var audioManager: AudioManager? = null

    /**
     * Below API 28 nothing changes and only a log line is written, so the ramp has no audible
     * effect there.
     */
    private fun applyVolume(volume: Float) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                ringtone?.let { RingtoneVolume.setVolume(it, volume) }
            }
            else -> {
                // Ringtone volume control not available before Android 9 (API 28)
                Logger.d("Volume control not available on API ${Build.VERSION.SDK_INT}, using system volume")
            }
        }
    }

    private fun startPlayback(): Boolean {
        ringtone?.audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // Starting silent before play() keeps the alarm from opening at full volume.
        applyVolume(0.0f)
        crescendoEndMillis = TimeUtils.nowMillis() + crescendoDurationMs

        // Request audio focus through AudioManager
        val status = audioManager?.requestAudioFocus(
            null,
            AudioManager.STREAM_ALARM,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
        // The focus result is only logged; the sound starts whether focus was granted or denied.
        val audioFocusGranted = status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        Logger.d("Audio focus result: ${if (audioFocusGranted) "GRANTED" else "DENIED"}")

        ringtone?.play()
        // Returns true even when ringtone is null or focus was denied.
        return true
    }

    override fun increaseVolume(context: Context): Boolean {
        try {
            // A null ringtone also counts as not playing, so the ramp is cleared.
            if (ringtone?.isPlaying != true) {
                crescendoDurationMs = 0L
                crescendoEndMillis = 0L
                Logger.d("increaseVolume: MediaPlayer is not playing.")
                return false
            }
        } catch (e: IllegalStateException) {
            Logger.e(e, "IllegalStateException in increaseVolume")
        }

        val currentTime = TimeUtils.nowMillis()
        // With an end of 31000 and a current time of 31500, volume jumps to 1.0 and false is
        // returned.
        if (currentTime > crescendoEndMillis) {
            crescendoDurationMs = 0L
            crescendoEndMillis = 0L
            applyVolume(1.0f)
            Logger.d("increaseVolume: Crescendo complete, volume set to max.")
            return false
        }

        val volume = AlarmVolume.volumeScalar(currentTime, crescendoEndMillis, crescendoDurationMs)
        applyVolume(volume)
        return true
    }

    /**
     * Reports released when there is no ringtone, when it is not playing, or when the check
     * throws.
     */
    override fun isReleased(): Boolean {
        return try {
            ringtone?.isPlaying != true
        } catch (e: Exception) {
            Logger.e(e, "Exception checking if ringtone is playing")
            true
        }
    }

    override suspend fun play(context: Context, uri: Uri, durationMs: Long): Boolean {
        Logger.d("Attempting to play ringtone with RingtonePlayerDelegate: $uri")
        // Stored before loading so startPlayback can compute the end time.
        crescendoDurationMs = durationMs

        if (audioManager == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }

        val isInitialized = withContext(Dispatchers.IO) {
            try {
                ringtone = RingtoneManager.getRingtone(context, uri)
                if (ringtone == null) {
                    Logger.w("RingtoneManager.getRingtone returned null for: $uri")
                    return@withContext false
                }

                Logger.d("Ringtone Initialized: $uri")

                true
            } catch (e: Exception) {
                Logger.e(e, "Unable to initialize ringtone: $uri")
                false
            }
        }

        if (isInitialized && ringtone != null) {
            // Apply looping for API 28+ (Android 9+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Below API 28 the ringtone plays through only once.
                ringtone?.let { RingtoneLooping.setLooping(it, true) }
            } else {
                Logger.d("Looping not supported on API ${Build.VERSION.SDK_INT}, ringtone will play once")
                // Don't fail here - just play without looping
            }

            return withContext(Dispatchers.Main) {
                startPlayback()
            }
        } else {
            return false
        }
    }

    override fun getState(): PlaybackType {
        return PlaybackType.Ringtone
    }

    override fun isPlaying(): Boolean = PlaybackChecks.isNotReleased(this)

    override fun setVolume(volume: Float) {
        // Calls made while nothing is playing are ignored.
        if (ringtone?.isPlaying == true) {
            applyVolume(volume)
        }
    }

    override fun release(context: Context) {
        Logger.d("Stopping Ringtone playback via RingtonePlaybackDelegate.")

        crescendoDurationMs = 0L
        crescendoEndMillis = 0L

        if (ringtone?.isPlaying == true) {
            Logger.d("Stopping Ringtone playback.")
            ringtone?.stop()
        }
        ringtone = null
        // Passes a null listener, the same as the request in startPlayback.
        audioManager?.abandonAudioFocus(null)
    }


}
