/*
 * Plays an alarm ringtone on a background coroutine scope, trying the chosen URI and then an
 * alarm-expiry URI on two audio players until one starts. If every attempt fails it posts an
 * AlarmSoundFailedEvent; otherwise it records the start-up time in analytics. After a successful
 * start, a restore loop asks each playing player to raise its volume every 50 ms. startVolumeFade
 * and stopPlayback set flags that end that loop, and stopPlayback also releases both players on
 * the main thread.
 */
package app.ringtone3

import android.content.Context
import android.net.Uri
import app.analytics.events.RingtonePlayTimeEvent
import app.di.AlarmSoundFailedEvent
import app.logging.Logger
import app.util.AlarmVolume
import app.util.ContextUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import org.greenrobot.eventbus.EventBus

class RingtonePlayer(
    private val context: Context,
    private val userPreferencesRepository: ObservableSettings
) {
    private val primaryPlayer: AudioPlayer by lazy { AudioPlayerFactory.instance.create() }
    private val fallbackPlayer: AudioPlayer by lazy { ExoRingtonePlayer() }

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception, "Error in AsyncRingtonePlayer coroutine")
        }
    }

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in this scope, and the
     * handler only logs exceptions that escape them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)

    private var stopRequested: Boolean = false
    private var volumeFading: Boolean = false
    private var ducked: Boolean = false
    private val duckVolume: Float = 0.3f

    /**
     * Building this list reads both lazy players, so both are created when the class is
     * constructed. The order is the chosen URI on primary, then on fallback, then the expiry URI
     * on primary, then on fallback.
     */
    private val playerAttempts = listOf(
        PlaybackType.Selected to primaryPlayer,
        PlaybackType.Selected to fallbackPlayer,
        PlaybackType.Fallback to primaryPlayer,
        PlaybackType.Fallback to fallbackPlayer
    )

    private suspend fun fadeVolume() {
        // Once set, every pending restore returns early, so the volume ramp stops; nothing here
        // clears the flag again.
        volumeFading = true
        val volume = userPreferencesRepository.challengeAlarmVolume
        val rangeDb = 40f
        // Maps the 0..1 volume setting onto a -40..0 dB range
        val volumeMult = 10.0.pow(((volume * rangeDb - rangeDb) / 20.0f).toDouble()).toFloat()
        withContext(Dispatchers.Main) {
            primaryPlayer.setVolume(volumeMult)
            fallbackPlayer.setVolume(volumeMult)
        }
    }

    private suspend fun restoreVolume() {
        withContext(Dispatchers.Main) {
            // Don't restore volume if we're ducked
            if (ducked) {
                Logger.info("Skipping volume increase - ducked for personality reaction")
                // While ducked, the loop keeps polling every 50 ms without raising the volume, so
                // the ramp resumes once ducking ends.
                scheduleVolumeRestore()
                return@withContext
            }

            // Each successful increase schedules another restore, so this repeats every 50 ms while a
            // player is playing.
            if (primaryPlayer.isPlaying()) {
                val ok = primaryPlayer.increaseVolume(context)
                if (ok) scheduleVolumeRestore()
            }
            if (fallbackPlayer.isPlaying()) {
                val ok = fallbackPlayer.increaseVolume(context)
                if (ok) scheduleVolumeRestore()
            }
        }
    }

    fun startVolumeFade() {
        scope.launch { fadeVolume() }
    }

    private fun scheduleVolumeRestore() {
        scope.launch {
            delay(50L)
            // These flags are checked after the delay, so a stop or fade that arrives during the
            // wait cancels this step.
            if (volumeFading || stopRequested) {
                return@launch
            }
            restoreVolume()
        }
    }

    fun playRingtone(ringtoneUri: Uri, duration: Long) {
        scope.launch {
            // Clearing the flag here keeps an earlier stop from blocking the restore loop for this
            // new playback.
            stopRequested = false
            val start = System.currentTimeMillis()

            var played = false
            var uri: Uri? = null

            for ((type, player) in playerAttempts) {
                uri = when (type) {
                    PlaybackType.Selected -> ringtoneUri
                    else -> withContext(Dispatchers.IO) { AlarmVolume.alarmExpireUri(context) }
                }

                Logger.debug("Trying to play ringtone: $uri with delegate of type ${player.getState()}")

                try {
                    val ok = withContext(Dispatchers.Main) { player.play(context, uri, duration) }
                    Logger.debug("Playing Ringtone Status: $ok")
                    // Comparing with true treats any result other than true as a failure and moves
                    // on to the next attempt.
                    if (ok == true) {
                        scheduleVolumeRestore()
                        played = true
                        break
                    }
                } catch (t: Throwable) {
                    Logger.error(t, "Failed to play ringtone: $uri with $type and delegate ${player.getState()}")
                }
            }

            if (!played) {
                Logger.warn("All ringtone trials failed to play")
                EventBus.getDefault().post(
                    AlarmSoundFailedEvent())
            } else {
                // The measured time includes every failed attempt and URI lookup before the
                // successful one.
                val playTime = System.currentTimeMillis() - start
                Logger.debug("Time to play: $playTime ms")
                ContextUtils.requireApp(context).analytics.trackEvents(RingtonePlayTimeEvent(playTime))
            }
        }
    }

    fun stopPlayback() {
        scope.launch {
            // Setting the flag stops the restore loop from raising the volume on players that are
            // being released.
            stopRequested = true
            withContext(Dispatchers.Main) {
                primaryPlayer.release(context)
                fallbackPlayer.release(context)
            }
        }
    }
}
