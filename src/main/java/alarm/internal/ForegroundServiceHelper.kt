package alarm.internal

import android.app.Notification
import app.notification.AlarmNotifier
import app.notification.NotificationChannels
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.alarm.BaseAlarmService
import logging.Logger

/**
 * Helper utilities for managing foreground service lifecycle and notifications.
 */
object ForegroundServiceHelper {
    /**
     * Initialize notification channels for the app.
     */
    private fun initNotificationChannels(service: BaseAlarmService) {
        // Channel setup failures are logged and swallowed so the caller still attempts the
        // foreground start.
        try {
            // If the application is not App, error() throws IllegalStateException, which the catch
            // below logs.
            val app = service.application as? App
                ?: error("Service application is not an instance of App")
            NotificationChannels.createNotificationChannels(app)
            Logger.info("Notification channels initialized successfully")
        } catch (error: Exception) {
            Logger.error(error, "Failed to initialize notification channels")
        }
    }

    /**
     * Start or promote the service to a foreground service with the given [notification].
     *
     * @param notification The alarm notification
     * @param serviceStartTime Start time of the service in milliseconds
     * @return `true` when the service was promoted successfully
     */
    @JvmStatic
    fun promoteToForeground(
        service: BaseAlarmService,
        notification: Notification,
        serviceStartTime: Long,
        isAlreadyForeground: Boolean
    ): Boolean = try {
        // The time since service start is used only in log messages.
        val elapsedTime = System.currentTimeMillis() - serviceStartTime
        // The inner try turns a failure of startForegroundCompat into false, so the result is
        // still logged. The outer catch returns false for anything else.
        val wasPromoted = try {
            if (isAlreadyForeground) {
                Logger.info("Service started as foreground. Updating foreground service with alarm notification (elapsed: ${elapsedTime}ms)")
            } else {
                Logger.info("Service started as regular service. Promoting to foreground service with alarm notification (elapsed: ${elapsedTime}ms)")
            }
            // Uses notification id -100, distinct from the -101 used by startTemporaryForeground.
            service.startForegroundCompat(-100, notification)
        } catch (error: Exception) {
            Logger.error(error, "Failed to start/promote alarm service to foreground (elapsed: ${elapsedTime}ms)")
            false
        }
        if (wasPromoted) {
            Logger.info("Alarm foreground service ${if (isAlreadyForeground) "updated" else "promoted"} successfully.")
        } else {
            Logger.warn("Alarm foreground service ${if (isAlreadyForeground) "update" else "promotion"} failed, using fallback notification - user can still interact with notification actions.")
        }
        wasPromoted
    } catch (error: Exception) {
        Logger.error(error, "Failed to start/update alarm foreground service")
        false
    }

    /**
     * Start a temporary foreground service immediately to prevent ForegroundServiceDidNotStartInTimeException.
     *
     * @param service The service instance to promote
     * @return `true` when the temporary service was started successfully
     */
    @JvmStatic
    fun startTemporaryForeground(service: BaseAlarmService): Boolean {
        // Never throws. Any exception is logged and reported as false.
        return try {
            val startTime = System.currentTimeMillis()
            Logger.info("Starting temporary foreground service immediately to prevent ForegroundServiceDidNotStartInTimeException")
            
            // Initialize notification channels before any notification operations
            initNotificationChannels(service)
            
            // Built after the channels are created, since on Android 8 and later a notification
            // needs an existing channel.
            val notification = AlarmNotifier.buildGenericAlarmNotification(service)
            val wasStarted = service.startForegroundCompat(-101, notification)
            // The elapsed time covers channel setup, notification building and the foreground
            // start.
            val elapsed = System.currentTimeMillis() - startTime
            
            if (wasStarted) {
                Logger.info("Temporary foreground service started successfully in ${elapsed}ms")
                true
            } else {
                Logger.warn("CRITICAL: Temporary foreground service failed in ${elapsed}ms - this may cause ForegroundServiceDidNotStartInTimeException")
                false
            }
        } catch (error: Exception) {
            Logger.error(error, "CRITICAL: Failed to start temporary foreground service - this will likely cause ForegroundServiceDidNotStartInTimeException")
            false
        }
    }
}
