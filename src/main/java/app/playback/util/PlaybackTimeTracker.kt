/*
 * Reports analytics for a sleep sound session: startTracking records the start time and sends a
 * started event, a main-thread runnable checks once a minute and sends a meaningful event at 15
 * minutes, and stopTracking sends the whole-minute duration. A startTimeMillis of 0 means no
 * active session.
 */
package app.playback.util

import android.os.Handler
import android.os.Looper
import app.analytics.events.SleepSoundMeaningfulEvent
import app.analytics.events.SleepSoundStartedEvent
import app.analytics.events.SleepSoundStoppedEvent
import app.analytics2.Tracker
import app.userstate.SleepSoundUserItem

/**
 * Utility class for tracking sound playback time.
 */
class PlaybackTimeTracker(
    private val analytics: Tracker
) {
    companion object {
        private val CHECK_TIME_MS = 60 * 1000L
        private const val MINUTES_TO_TRACK_IN_CHUNKS = 15
    }

    private val handler = Handler(Looper.getMainLooper())
    private var startTimeMillis: Long = 0
    private var soundName: String = ""

    private val checkRunnable = object : Runnable {
        override fun run() {
            // Integer division floors the elapsed time, so 14 min 59 s counts as 14.
            val durationMinutes = (System.currentTimeMillis() - startTimeMillis) / (60 * 1000)
            if (durationMinutes >= MINUTES_TO_TRACK_IN_CHUNKS) {
                analytics.trackEvents(SleepSoundMeaningfulEvent(soundName))
                // The runnable is not reposted, so the meaningful event is sent once per session.
                handler.removeCallbacks(this)
            } else {
                handler.postDelayed(this, CHECK_TIME_MS)
            }
        }
    }

    /**
     * This stops only the minute check; the start time stays, so a later stopTracking still
     * reports.
     */
    fun cancelTimer() {
        handler.removeCallbacks(checkRunnable)
    }

    fun startTracking(soundName: String) {
        this.startTimeMillis = System.currentTimeMillis()
        this.soundName = soundName
        // The first check runs at once with 0 minutes, then it repeats every 60 s.
        handler.post(checkRunnable)
        analytics.trackEvents(SleepSoundStartedEvent(this.soundName))
    }

    fun stopTracking() {
        handler.removeCallbacks(checkRunnable)
        // A pause stops tracking, so a later stop (or a second pause) has nothing to report.
        if (startTimeMillis == 0L) return
        val endTime = System.currentTimeMillis()
        val durationMins = (endTime - startTimeMillis) / (60 * 1000)
        // Sessions shorter than one minute send no stopped event, while 90 s reports 1.
        if (durationMins > 0) {
            analytics.trackEvents(SleepSoundStoppedEvent(soundName, durationMins))
            if (durationMins >= MINUTES_TO_TRACK_IN_CHUNKS) {
                analytics.setUserProperties(SleepSoundUserItem(true))
            }
        }
        // Clearing the start time makes a repeated stop report nothing.
        startTimeMillis = 0
    }
}
