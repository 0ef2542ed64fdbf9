/*
 * Starts the alarm service from a given intent. If an alarm service is already running, it first
 * broadcasts a skip intent carrying the new intent's "id" extra and waits 250 ms. It then tries a
 * foreground start and, if that throws, retries the same intent with a plain startService. The
 * suspend and blocking entry points differ only in how they wait.
 * AlarmService.sForegroundStartPending is set just before each start attempt, so it reflects the
 * kind of start last tried. Start failures are logged rather than rethrown to callers.
 */
package app.alarm5

import android.content.Context
import android.content.Intent
import alarm.internal.AlarmFailureException
import alarm.internal.SetupFailureException
import androidx.core.content.ContextCompat
import app.alarm6.AlarmIntentFactory
import com.quanobex.moonworshipper.alarm.AlarmService
import com.quanobex.moonworshipper.alarm.isAlarmServiceRunning
import timber.log.Timber

/**
 * Handles starting the AlarmService with proper error handling and foreground service management
 */
class AlarmServiceStarter {
    
    /**
     * Start the alarm service with coordination if needed
     */
    suspend fun startAlarmService(context: Context, intent: Intent) {
        // Coordination must come first so a running service receives the skip broadcast and has
        // time to react before the new intent arrives.
        coordinateServiceTransitionSuspend(context, intent)
        startAlarmServiceSafely(context, intent)
    }

    /**
     * Blocking variant of [startAlarmService].
     * Coordinates any existing alarm service then starts it.
     */
    fun startAlarm(context: Context, intent: Intent) {
        coordinateServiceTransitionBlocking(context, intent)
        startAlarmServiceSafely(context, intent)
    }

    private suspend fun coordinateServiceTransitionSuspend(context: Context, intent: Intent) {
        val isServiceRunning = context.isAlarmServiceRunning()
        if (isServiceRunning) {
            // A missing "id" extra yields -1, and that -1 is still sent in the skip intent.
            val newAlarmId = intent.getIntExtra("id", -1)
            Timber.d("Active alarm service detected via ActivityManager - coordinating transition to alarm ID: $newAlarmId")
            val skipIntent = AlarmIntentFactory.createSkipIntent(false, newAlarmId)
            context.sendBroadcast(skipIntent)
            Timber.d("Adding coordination delay for graceful service transition")
            // Catching Exception also catches the CancellationException that delay throws when the
            // coroutine is cancelled, so the service start still runs after a cancelled wait.
            try {
                kotlinx.coroutines.delay(250)
            } catch (_: Exception) {
                Timber.d("Service coordination delay interrupted")
            }
        }
    }

    private fun coordinateServiceTransitionBlocking(context: Context, intent: Intent) {
        val isServiceRunning = context.isAlarmServiceRunning()
        if (isServiceRunning) {
            val newAlarmId = intent.getIntExtra("id", -1)
            Timber.d("Active alarm service detected via ActivityManager - coordinating transition to alarm ID: $newAlarmId")
            val skipIntent = AlarmIntentFactory.createSkipIntent(false, newAlarmId)
            context.sendBroadcast(skipIntent)
            Timber.d("Adding coordination delay for graceful service transition")
            try {
                // This blocks the calling thread for the full 250 ms.
                Thread.sleep(250)
            } catch (_: InterruptedException) {
                Timber.d("Service coordination delay interrupted")
                // The interrupt flag is restored so code further up can still see the
                // interruption; the start continues regardless.
                Thread.currentThread().interrupt()
            }
        }
    }
    
    private fun startAlarmServiceSafely(context: Context, intent: Intent) {
        try {
            Timber.d("Trying to start alarm service")
            logIntentExtras(intent)
            
            // The inner catch handles a failed start. The outer catch only sees exceptions thrown
            // by logging or by handleStartFailure itself, and sends them through
            // handleStartFailure a second time.
            try {
                startForegroundAlarmService(context, intent)
            } catch (e: Exception) {
                Timber.d("Failed to start as foreground service: ${e.javaClass.simpleName} - ${e.message}")
                handleStartFailure(context, intent, e)
            }
        } catch (vanishedParent: Exception) {
            handleStartFailure(context, intent, vanishedParent)
        }
    }
    
    private fun logIntentExtras(intent: Intent) {
        intent.extras?.let { bundle ->
            val destroyedCount = bundle.getInt("isDestroyedAlarm", 0)
            val alarmId = bundle.getInt("id", -1)
            val isTest = bundle.getBoolean("isTest", false)
            Timber.d("Starting alarm service - AlarmId: $alarmId, DestroyedCount: $destroyedCount, IsTest: $isTest")
        }
    }
    
    private fun startForegroundAlarmService(context: Context, intent: Intent) {
        // The flag is set before the start call so it is already true by the time the service
        // could run.
        AlarmService.sForegroundStartPending = true
        ContextCompat.startForegroundService(context, intent)
        Timber.d("Alarm service started successfully")
    }
    
    private fun handleStartFailure(context: Context, intent: Intent, e: Exception) {
        Timber.e(e, "Failed to start alarm service: ${e.javaClass.simpleName} - ${e.message}")
        
        when {
            // This matches on the class's simple name as text rather than by type, so any
            // exception whose simple name contains this string takes the specialized path.
            e.javaClass.simpleName.contains("ForegroundServiceStartNotAllowedException") -> {
                startAsRegularServiceOnException(context, intent, e)
            }
            else -> {
                fallbackToRegularService(context, intent, e)
            }
        }
    }
    
    private fun startAsRegularServiceOnException(context: Context, intent: Intent, e: Exception) {
        try {
            Timber.d("Handling ForegroundServiceStartNotAllowedException with specialized strategy")
            startRegularAlarmService(context, intent)
            Timber.d("Successfully started as regular service after ForegroundServiceStartNotAllowedException")
            // The original denial is logged at error level even when the plain start succeeds, so
            // it stays on record.
            Timber.e(e, "Foreground service not allowed but alarm service started as regular service")
        } catch (vanishedParent: Exception) {
            Timber.e(vanishedParent, "Even regular service failed: ${vanishedParent.message}")
            Timber.e(e, "Both foreground and regular service failed")
        }
    }
    
    private fun fallbackToRegularService(context: Context, intent: Intent, e: Exception) {
        // The original exception is wrapped and logged before the retry, whatever the retry's
        // outcome.
        Timber.e(SetupFailureException("Could not start alarm service", e), "Could not start alarm service")
        try {
            Timber.d("Attempting fallback: starting as regular service")
            startRegularAlarmService(context, intent)
            Timber.d("Fallback service started successfully")
        } catch (vanishedParent: Exception) {
            Timber.e(vanishedParent, "Fallback service also failed: ${vanishedParent.javaClass.simpleName} - ${vanishedParent.message}")
            Timber.e(AlarmFailureException("Could not start the fallback alarm service", vanishedParent), "Could not start the fallback alarm service")
        }
    }
    
    private fun startRegularAlarmService(context: Context, intent: Intent) {
        // The flag is cleared because this attempt is not a foreground start.
        AlarmService.sForegroundStartPending = false
        context.startService(intent)
        Timber.d("Regular service started successfully as fallback")
    }
}
