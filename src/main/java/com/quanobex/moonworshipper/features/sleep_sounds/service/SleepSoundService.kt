/*
 * Runs sleep-sound playback as an Android service that is both started and bound. Lifecycle calls
 * and intent actions are handed to helper objects: a controller plays the sounds, a notification
 * controller keeps the service in the foreground, a tracker records listening time, and a
 * CallbackManager passes playing-state changes to clients. Clients bind to get a LocalBinder,
 * fetch the service from it and register a PlaybackCallback. Resume and pause each update
 * playback, then the notification, then listeners, then tracking.
 */
package com.quanobex.moonworshipper.features.sleep_sounds.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import app.util.ContextUtils
import logging.Logger
import app.playback.util.ForegroundNotificationController
import app.playback.util.NotificationBuilder
import app.playback.util.PlaybackTimeTracker
import app.playback.util.SleepSoundController
import java.lang.ref.WeakReference

class SleepSoundService : Service() {
    
    // Notification handling helper
    private val notificationHelper = NotificationBuilder()
    
    // Use cases for different responsibilities
    private lateinit var foregroundServiceUseCase: ForegroundNotificationController
    private lateinit var playbackUseCase: SleepSoundController
    private lateinit var analyticsUseCase: PlaybackTimeTracker
    private lateinit var callbackManager: CallbackManager
    
    interface PlaybackCallback {
        fun onPlayingChanged(isPlaying: Boolean)
    }
    
    /**
     * Holds the service only weakly, so a client that keeps the binder does not keep a destroyed
     * service in memory; getService returns null once the service has been collected.
     */
    class LocalBinder(service: SleepSoundService) : Binder() {
        private val serviceRef = WeakReference(service)
        
        fun getService(): SleepSoundService? {
            return serviceRef.get()
        }
    }
    
    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    private fun initialize() {
        // Initialize use cases

        foregroundServiceUseCase = ForegroundNotificationController(this, notificationHelper)
        // The controller is handed onPlayerStateChanged, which forwards the current playing state
        // to listeners whenever the controller invokes it.
        playbackUseCase = SleepSoundController(this, ::onPlayerStateChanged)
        analyticsUseCase = PlaybackTimeTracker(ContextUtils.requireApp(this).analytics)
        // Created before initPlayer runs, because player state changes go through
        // onPlayerStateChanged into this manager.
        callbackManager = CallbackManager()
        
        // Initialize player immediately
        playbackUseCase.initPlayer()
    }
    
    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder(this)
    }
    
    /**
     * Returning true asks the system to call onRebind when a client binds again after all clients
     * have unbound.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        return true
    }
    
    /**
     * Reached after stopPlayback calls stopSelf; playback stops, open tracking is closed before
     * its timer is cancelled, and listeners are dropped.
     */
    override fun onDestroy() {
        Logger.d("Destroying service")
        super.onDestroy()
        
        // Clean up resources and save any remaining analytics
        playbackUseCase.stopPlayback()
        analyticsUseCase.stopTracking()
        analyticsUseCase.cancelTimer()
        callbackManager.clear()
    }

    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d("SleepSoundService onStartCommand - action: ${intent?.action}")
        // The foreground check is used only in this log line.
        Logger.d("SleepSoundService onStartCommand - SDK: ${Build.VERSION.SDK_INT}, App in foreground: ${isAppInForeground()}")

        // The service is put in the foreground on every start, including sticky restarts, before
        // any action is handled.
        foregroundServiceUseCase.startForegroundService(true)
        
        // Only the exact actions "Pause" and "Resume" act; any other action or a null intent, as
        // after a sticky restart, goes to the log branch.
        when (intent?.action) {
            "Pause" -> pausePlayback()
            "Resume" -> resumePlayback()
            else -> Logger.d("SleepSoundService started with no specific action")
        }
        
        // Asks the system to recreate the service after it is killed, usually calling this method
        // again with a null intent.
        return START_STICKY
    }
    
    private fun onPlayerStateChanged() {
        callbackManager.notifyListeners(playbackUseCase.isPlaying())
    }
    
    fun onNewSoundSelected() {
        Logger.d("New sound selected")
        playbackUseCase.changeSound()
    }
    
    fun addCallback(callback: PlaybackCallback) {
        callbackManager.addListener(callback)
    }
    
    fun isPlaying(): Boolean {
        return playbackUseCase.isPlaying()
    }
    
    fun resumePlayback() {
        playbackUseCase.startPlayback()
        foregroundServiceUseCase.updateNotification(true)
        // Listeners get the state the controller reports, not an assumed true.
        callbackManager.notifyListeners(playbackUseCase.isPlaying())

        // Start tracking playback time for analytics
        val soundName = playbackUseCase.getSelectedSoundName()
        // Tracking starts only after playback has started, and it is keyed by the currently
        // selected sound name.
        analyticsUseCase.startTracking(soundName)
    }
    
    fun pausePlayback() {
        playbackUseCase.pausePlayback()
        foregroundServiceUseCase.updateNotification(false)
        callbackManager.notifyListeners(playbackUseCase.isPlaying())
        analyticsUseCase.stopTracking()
    }
    
    fun stopPlayback() {
        // Clean up resources
        foregroundServiceUseCase.stopForegroundService()
        // Foreground state is dropped first; stopSelf then leads to onDestroy, once no clients
        // remain bound, and onDestroy does the playback and tracking cleanup.
        stopSelf()
    }
    
    fun removeCallback(callback: PlaybackCallback) {
        callbackManager.removeListener(callback)
    }
    
    /**
     * Check if the app is currently in the foreground
     */
    private fun isAppInForeground(): Boolean {
        return try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            val runningProcesses = activityManager.runningAppProcesses
            if (runningProcesses != null) {
                val packageName = packageName
                // True only if a running process has this app's package name and foreground
                // importance; a null list or any exception gives false.
                runningProcesses.any { process ->
                    process.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.processName == packageName
                }
            } else {
                false
            }
        } catch (e: Exception) {
            Logger.d("Error checking if app is in foreground: ${e.message}")
            false
        }
    }
}
