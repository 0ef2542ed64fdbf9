package app.playback.util

import android.content.Context
import app.util.requireApp
import logging.Logger

/**
 * Controller for managing sleep sound playback functionality.
 */
class SleepSoundController(
    private val context: Context,
    private val playerStateCallback: () -> Unit
) {

    /**
     * initPlayer() must run before any other method, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sleepSoundMediaPlayer: SleepSoundMediaPlayer
    /**
     * Stays 0 until the first startPlayback(), so getSelectedSoundName() returns "Sound_0" before
     * then.
     */
    private var selectedSoundId: Int = 0

    private fun loadSelectedSound() {
        // The preference is re-read on every start, so a selection made since the last start takes
        // effect.
        selectedSoundId = context.requireApp.wakeySimplePrefs.soundPickerOption
        sleepSoundMediaPlayer.load(selectedSoundId)
    }

    fun getSelectedSoundName(): String {
        return soundNameFor(selectedSoundId)
    }

    fun soundNameFor(soundId: Int): String {
        // The name is derived only from the ID, for example 3 → "Sound_3".
        return "Sound_$soundId"
    }

    /**
     * Create the sleep sound media player
     */
    fun initPlayer() {
        sleepSoundMediaPlayer = SleepSoundMediaPlayer(context, playerStateCallback)
    }

    /**
     * Check if audio is currently playing
     */
    fun isPlaying(): Boolean {
        return sleepSoundMediaPlayer.isPlaying()
    }

    /**
     * Change the current sound, saving playback state
     */
    fun changeSound() {
        Logger.info("New sound selected")
        // The playing state must be read before release(), which would otherwise lose it.
        val shouldResumePlayback = sleepSoundMediaPlayer.isPlaying()

        sleepSoundMediaPlayer.release()  // Releases the current player

        if (shouldResumePlayback) {
            // startPlayback() reloads the selection from preferences, so the newly chosen sound is
            // played.
            startPlayback()  // Only restart playback if it was playing before changing
        }
    }

    /**
     * Pause the current audio playback
     */
    fun pausePlayback() {
        Logger.info("Pausing audio")
        sleepSoundMediaPlayer.pause()
    }

    /**
     * Stop the current audio playback
     */
    fun stopPlayback() {
        sleepSoundMediaPlayer.release()
    }

    /**
     * Start or resume audio playback
     */
    fun startPlayback() {
        loadSelectedSound()
        // When playback is disabled, the sound is still loaded but immediately stopped.
        if (context.requireApp.isPlaybackEnabled) {
            sleepSoundMediaPlayer.play()
        } else {
            sleepSoundMediaPlayer.stop()
        }
    }
}
