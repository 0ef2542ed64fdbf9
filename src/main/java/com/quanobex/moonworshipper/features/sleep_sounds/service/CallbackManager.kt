/*
 * Keeps the sleep sound service's playback listeners and passes each playing-state change to all
 * of them in the order they were registered.
 */
package com.quanobex.moonworshipper.features.sleep_sounds.service

/**
 * Handles callback registration and notification for SleepSoundService
 */
class CallbackManager {
    
    private val listeners = mutableListOf<SleepSoundService.PlaybackCallback>()
    
    /**
     * Duplicates are kept, so a callback added twice is notified twice and needs two removals.
     */
    fun addListener(callback: SleepSoundService.PlaybackCallback) {
        listeners.add(callback)
    }
    
    fun removeListener(callback: SleepSoundService.PlaybackCallback) {
        listeners.remove(callback)
    }
    
    fun notifyListeners(isPlaying: Boolean) {
        listeners.forEach { callback ->
            callback.onPlayingChanged(isPlaying)
        }
    }
    
    fun clear() {
        listeners.clear()
    }
}
