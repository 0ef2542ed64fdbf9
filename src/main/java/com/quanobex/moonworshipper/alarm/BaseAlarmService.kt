package com.quanobex.moonworshipper.alarm

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import timber.log.Timber
import base.ServiceBase

/**
 * Base class for alarm-related services that handles common functionality
 * like foreground service management and notifications
 */
abstract class BaseAlarmService : ServiceBase() {

    /**
     * Starts a foreground service and falls back to a regular notification when that fails
     */
    fun startForegroundCompat(notificationId: Int, notification: Notification): Boolean {
        // Returns true only when startForeground succeeded. Every other path posts a plain
        // notification and returns false.
        return try {
            Timber.d("startForegroundCompat called - notificationId: $notificationId")

            // Check if app is in foreground using ActivityManager
            val isAppInForeground = isAppInForeground()

            if (isAppInForeground) {
                Timber.d("App is in foreground")
            } else {
                Timber.d("App is in background - this is normal for alarm services")
            }


            // Try to start foreground service with appropriate type
            val sdkVersion = Build.VERSION.SDK_INT
            // API 34 and up declare the special-use type. On 29 to 33, 0 is passed to the
            // three-argument call.
            val foregroundServiceType = if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            } else {
                0
            }

            Timber.d("startForegroundCompat - SDK version: $sdkVersion, Service type: $foregroundServiceType")

            // The three-argument startForeground exists only from API 29, so older versions use
            // the two-argument form.
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                Timber.d("startForegroundCompat - Calling startForeground with type")
                startForeground(
                    notificationId,
                    notification,
                    foregroundServiceType
                )
            } else {
                Timber.d("startForegroundCompat - Calling startForeground without type")
                startForeground(notificationId, notification)
            }
            Timber.d("startForegroundCompat completed successfully")
            true
        } catch (e: Exception) {
            Timber.d("startForegroundCompat failed: ${e.javaClass.simpleName} - ${e.message}")

            // Check if it's a ForegroundServiceStartNotAllowedException
            val exceptionName = e.javaClass.simpleName
            // Matching by simple name avoids a direct reference to a class that exists only on
            // newer API levels.
            if (exceptionName.contains("ForegroundServiceStartNotAllowedException")) {
                Timber.d("ForegroundServiceStartNotAllowedException caught - implementing fallback strategy")

                return startForegroundFallback(notificationId, notification, e)
            }

            Timber.d("Other exception in startForegroundCompat: ${e.message}")
            Timber.e(e, "Error in startForegroundCompat")
            // If we can't start a foreground service, show a regular notification instead
            showFallbackNotification(notificationId, notification)
        }
    }

    /**
     * Fallback strategy for when startForeground fails with ForegroundServiceStartNotAllowedException
     */
    private fun startForegroundFallback(
        notificationId: Int,
        notification: Notification,
        originalException: Exception
    ): Boolean {
        try {
            Timber.d("Implementing fallback strategy for ForegroundServiceStartNotAllowedException")

            // Try again without a service type
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Timber.d("Fallback: Trying startForeground without service type")
                startForeground(notificationId, notification)
                Timber.d("Fallback successful: Started foreground service without type")
                return true
            }
        } catch (fallbackException: Exception) {
            Timber.d("Fallback strategy also failed: ${fallbackException.message}")
        }

        // If all else fails, finally log and return false
        Timber.d("All foreground service attempts failed - showing regular notification as fallback")
        // The original exception is logged, not the one from the retry.
        Timber.e(originalException, "Foreground service start failed, showing regular notification")
        return showFallbackNotification(notificationId, notification)
    }

    /**
     * Checks if the app is currently in the foreground
     */
    private fun isAppInForeground(): Boolean {
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list is treated as background.
            val runningAppProcesses = activityManager.runningAppProcesses ?: return false
            
            for (appProcess in runningAppProcesses) {
                // Only a process named like the package at FOREGROUND importance counts. Lower
                // importances such as visible do not.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName == packageName
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            Timber.d("Error checking if app is in foreground: ${e.message}")
        }
        return false
    }

    /**
     * Shows a regular notification as a fallback when foreground service cannot be started
     */
    private fun showFallbackNotification(notificationId: Int, notification: Notification): Boolean {
        return try {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, notification)
            Timber.d("Fallback regular notification shown successfully")
            // Returns false even when the notification was posted, so callers cannot tell a posted
            // notification from a failed one.
            false // Return false to indicate we couldn't start a foreground service
        } catch (e: Exception) {
            Timber.e(e, "Failed to show fallback notification")
            false
        }
    }

    /**
     * Dismisses all alarm notifications
     */
    fun cancelAlarmNotifications() {
        try {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Only these two ids are cancelled. A notification posted under any other id stays.
            notificationManager.cancel(-101)

            notificationManager.cancel(-100)

            Timber.d("Alarm notifications dismissed successfully")
        } catch (e: Exception) {
            Timber.e(e, "Failed to dismiss notifications")
        }
    }
}
