package app.playback.util

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import logging.Logger

/**
 * Controller for managing foreground notifications in SleepSoundService.
 */
class ForegroundNotificationController(
    private val service: Service,
    private val notificationBuilder: NotificationBuilder
) {

    companion object {
        /**
         * The foreground and regular paths share this ID, so either path's notification replaces
         * or cancels the same entry.
         */
        private const val SOUND_NOTIFICATION_ID = -102
    }

    /**
     * True only after a startForeground call returned without throwing. It decides whether
     * stopping removes the foreground state or cancels a plain notification.
     */
    private var isForeground = false

    /**
     * Handle the specific case when Android blocks foreground service start.
     * Logs the issue and uses proper fallback strategy specific to this exception type.
     */
    private fun startForegroundFallback(isPlaying: Boolean, e: Exception): Boolean {
        // Only Android 10+ retries here, without a service type. Below that, the regular
        // notification is shown directly. Returns true only if foreground was entered.
        try {
            Logger.info("Implementing fallback strategy for ForegroundServiceStartNotAllowedException")

            // Try using startForeground without service type as a fallback
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Logger.info("Fallback: Trying startForeground without service type")

                val notification = notificationBuilder.buildNotification(service, isPlaying)
                service.startForeground(SOUND_NOTIFICATION_ID, notification)
                isForeground = true

                Logger.info("Fallback successful: Started foreground service without type")
                return true
            }

        } catch (fallbackException: Exception) {
            Logger.info("Fallback strategy also failed: ${fallbackException.message}")
        }

        // If even the fallback fails, just show a regular notification
        Logger.info("All foreground service attempts failed - showing regular notification as fallback")
        Logger.error(e, "Foreground service start failed, showing regular notification")
        // This path always yields false, whether or not the notification could be posted.
        return showFallbackNotification(isPlaying)
    }

    /**
     * Shows a fallback notification when all foreground service attempts fail.
     */
    private fun showFallbackNotification(isPlaying: Boolean): Boolean {
        // Returns false on both success and failure, so callers cannot tell a shown notification
        // from none.
        return try {
            val notification = notificationBuilder.buildNotification(service, isPlaying)
            val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(SOUND_NOTIFICATION_ID, notification)
            isForeground = false
            Logger.info("Fallback regular notification shown successfully")
            false // Not a foreground service, but at least we have notification
        } catch (notificationException: Exception) {
            Logger.error(notificationException, "Failed to show fallback notification")
            false // Complete failure
        }
    }

    /**
     * Start the audio service in foreground mode with appropriate notification.
     * Falls back to a regular notification when the foreground start fails.
     */
    fun startForegroundService(isPlaying: Boolean): Boolean {
        // Returns true only when the service entered foreground. False means a regular
        // notification or nothing was shown.
        return try {
            Logger.info("Attempting to start SleepSoundService in foreground")

            // Build the notification first
            val notification = notificationBuilder.buildNotification(service, isPlaying)

            // From Android 10 the service type is passed along
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceForegroundStarter.startForegroundCompat(service, SOUND_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                service.startForeground(SOUND_NOTIFICATION_ID, notification)
            }

            // Set only after the start call returned without throwing.
            isForeground = true
            Logger.info("SleepSoundService foreground service started successfully")
            true

        } catch (e: Exception) {
            Logger.info("Failed to start foreground service: ${e.javaClass.simpleName} - ${e.message}")

            when {
                // The match is on the class's simple name rather than its type. An exception with
                // any other name goes to the else branch.
                e::class.java.simpleName.contains("ForegroundServiceStartNotAllowedException") -> {
                    // This is the specific exception when the system does not allow the service to start
                    Logger.info("ForegroundServiceStartNotAllowedException - implementing fallback strategy")
                    Logger.error(e, "SleepSoundService ForegroundServiceStartNotAllowedException - using fallback strategy")
                    startForegroundFallback(isPlaying, e)
                }
                else -> {
                    Logger.error(e, "SleepSoundService failed to start in foreground - using notification fallback")

                    // For any other exception, show a regular notification
                    showFallbackNotification(isPlaying)
                }
            }
        }
    }

    /**
     * Stop the foreground service mode and dismiss notifications.
     */
    fun stopForegroundService() {
        try {
            // Which teardown runs depends on how the last start ended. STOP_FOREGROUND_REMOVE also
            // removes the notification.
            if (isForeground) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ServiceForegroundStopper.stopForegroundCompat(service, Service.STOP_FOREGROUND_REMOVE)
                } else {
                    // Passing true removes the notification together with the foreground state.
                    @Suppress("DEPRECATION")
                    service.stopForeground(true)
                }
                isForeground = false
            } else {
                // Ensure the regular notification is dismissed when audio stops
                val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(SOUND_NOTIFICATION_ID)
            }
        } catch (e: Exception) {
            Logger.error(e, "Error stopping foreground service or dismissing notification")
        }
    }

    /**
     * Update the notification content for play/pause state changes.
     */
    fun updateNotification(isPlaying: Boolean) {
        // Both branches post under the same ID. When foreground, re-posting replaces the content
        // of the foreground notification.
        if (!isForeground) {
            // Update regular notification when not foreground
            try {
                val notification = notificationBuilder.buildNotification(service, isPlaying)
                val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(SOUND_NOTIFICATION_ID, notification)
                Logger.info("Updated regular service notification")
            } catch (e: Exception) {
                Logger.error(e, "Failed to update regular service notification")
            }
            return
        }

        try {
            val notification = notificationBuilder.buildNotification(service, isPlaying)
            val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(SOUND_NOTIFICATION_ID, notification)
            Logger.info("Updated foreground service notification")
        } catch (e: Exception) {
            Logger.error(e, "Failed to update foreground service notification")
        }
    }
}
