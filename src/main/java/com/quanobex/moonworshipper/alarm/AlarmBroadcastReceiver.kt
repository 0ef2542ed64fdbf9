/*
 * Turns an alarm broadcast into a request to start the alarm service. onReceive stops sleep
 * sounds, takes wake locks and records the fired alarm id in preferences. It then either hands a
 * valid id to startAlarmWithRetry under goAsync or goes straight to onNullAlarm.
 * startAlarmWithRetry looks the alarm up on the IO dispatcher, returns to the main thread, and
 * builds a normal alarm intent, or a destroyed-alarm intent after three failed lookups. The
 * isRestart field is shared state: onReceive must set it before the demo or normal alarm intent is
 * built, because both copy it as an extra.
 */
package com.quanobex.moonworshipper.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import alarm.internal.AlarmIntents
import alarm.internal.InjectingReceiver
import app.alarm5.AlarmServiceStarter
import app.alarm6.AlarmIdParser
import app.alarm6.WakeLockManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService
import logging.Logger
import javax.inject.Inject

/**
 * Receiver whose work can continue in a coroutine after onReceive returns, so the pending result
 * must be finished on every path that ends the retry chain.
 */
class AlarmBroadcastReceiver : InjectingReceiver() {

    /**
     * Used for every service start in this class, whether the intent is a demo, normal or
     * destroyed-alarm one.
     */
    @Inject
    lateinit var startAlarmServiceUseCase: AlarmServiceStarter

    /** Set on AlarmRestarter's relaunch of a killed alarm; handed on to the service's intent. */
    private var isRestart = false

    /**
     * Start alarm with retry logic - retries up to 3 times if alarm not found or loading fails
     */
    private fun startAlarmWithRetry(
        context: Context,
        alarmId: Int,
        isDestroyedAlarm: Int,
        pendingResult: BroadcastReceiver.PendingResult,
        retryCount: Int
    ) {
        Logger.log("AlarmBroadcastReceiver: getAlarm called for alarmId=$alarmId, retryCount=$retryCount")
        
        // Special case: Handle obbelia alarm directly with a special ID
        if (alarmId == -12345) {
            Logger.log("AlarmBroadcastReceiver: Obbelia alarm detected, starting obbelia service")
            val intent = AlarmIntents.createDemoIntent(context, isTest = false, isDestroyedAlarm = isDestroyedAlarm).putExtra("isRestart", isRestart)
            startAlarmServiceUseCase.startAlarm(context, intent)
            
            try {
                pendingResult.finish()
            } catch (e: Exception) {
                Logger.error(e, "Error finishing pending result for obbelia alarm")
            }
            return
        }
        
        // Own scope on the IO dispatcher with a supervisor job
        val alarmScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // Each call, including each retry, launches in a fresh scope that is not kept anywhere, so
        // no code here cancels it.
        alarmScope.launch {
            try {
                val repository = App.from(context).alarmRepository
                val alarm = repository.getAlarm(alarmId)
                // Result handling and the service start run on the main thread.
                withContext(Dispatchers.Main) {
                    if (alarm == null) {
                        Logger.log("AlarmBroadcastReceiver: getAlarmOrNull result - alarm=${alarm != null}, retryCount=${retryCount + 1}")
                        val newRetryCount = retryCount + 1
                        // retryCount starts at 0 from onReceive, so lookups run with 0, 1 and 2.
                        // The third null gives newRetryCount 3 and falls back to the
                        // destroyed-alarm intent, three lookups in all.
                        if (newRetryCount >= 3) {
                            Logger.log("AlarmBroadcastReceiver: Max retries reached, calling onNullAlarm")
                            onNullAlarm(context, isDestroyedAlarm)
                            try {
                                pendingResult.finish()
                            } catch (e: Exception) {
                                Logger.error(e, "Error finishing pending result after max retries")
                            }
                        } else {
                            Logger.log("AlarmBroadcastReceiver: Alarm not found, retrying (attempt $newRetryCount)")
                            // Retries at once with no delay, starting a new IO lookup. The same
                            // pendingResult is passed along so that only the final step finishes
                            // it.
                            startAlarmWithRetry(context, alarmId, isDestroyedAlarm, pendingResult, newRetryCount)
                        }
                    } else {
                        Logger.log("AlarmBroadcastReceiver: getAlarmOrNull result - alarm=${alarm != null}, retryCount=${retryCount + 1}")
                        
                        // Start the alarm service with the alarm data
                        Logger.log("AlarmBroadcastReceiver: Starting alarm service for alarm ${alarm.id}")
                        // isDestroyedAlarm passes through unchanged from the broadcast extra,
                        // together with the isRestart flag read in onReceive.
                        val intent = AlarmIntents.createAlarmIntent(context, alarm, isTest = false, isDestroyedAlarm = isDestroyedAlarm).putExtra("isRestart", isRestart)
                        startAlarmServiceUseCase.startAlarm(context, intent)
                        
                        Logger.log("AlarmBroadcastReceiver: Alarm service start requested")
                        
                        try {
                            pendingResult.finish()
                        } catch (e: Exception) {
                            Logger.error(e, "Error finishing pending result after starting alarm service")
                        }
                    }
                }
            } catch (e: Exception) {
                // A throw from the repository access or from getAlarm counts toward the same
                // three-attempt limit as a null result.
                Logger.error(e, "Error getting alarm in AlarmBroadcastReceiver")
                withContext(Dispatchers.Main) {
                    val newRetryCount = retryCount + 1
                    if (newRetryCount >= 3) {
                        onNullAlarm(context, isDestroyedAlarm)
                        try {
                            pendingResult.finish()
                        } catch (ex: Exception) {
                            Logger.error(ex, "Error finishing pending result after exception and max retries")
                        }
                    } else {
                        startAlarmWithRetry(context, alarmId, isDestroyedAlarm, pendingResult, newRetryCount)
                    }
                }
            }
        }
    }

    /**
     * Used when no alarm could be resolved; this intent carries only the destroyed-alarm flag,
     * with no alarm data and no isRestart.
     */
    private fun onNullAlarm(context: Context, isDestroyedAlarm: Int) {
        val intent =
            AlarmIntents.createDestroyedAlarmIntent(context, isDestroyedAlarm)
        startAlarmServiceUseCase.startAlarm(context, intent)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Logger.log("AlarmBroadcastReceiver: onReceive called with action: ${intent.action}")
        // Any sleep sound playback is stopped before the alarm starts.
        context.stopService(Intent(context, SleepSoundService::class.java))
        
        // Wake locks are taken before any async work so the device stays awake through the lookup;
        // nothing in this class releases them.
        WakeLockManager.acquireAlarmWakeLocks(context)
        
        val alarmId = AlarmIdParser.getAlarmId(intent)
        // A missing extras bundle and a missing key both give 0.
        val isDestroyedAlarm = intent.extras?.getInt("isDestroyedAlarm", 0) ?: 0
        // Must run before startAlarmWithRetry, which reads this field when it builds the intent.
        isRestart = intent.getBooleanExtra("isRestart", false)
        Logger.log("AlarmBroadcastReceiver: alarmId=$alarmId, isDestroyedAlarm=$isDestroyedAlarm")

        // A stored id is reset to -1, then overwritten below with the new id, or with -1 when the
        // broadcast had none. Example: stored 7, broadcast 9, so 7 is cleared and 9 is saved.
        val oldCurrentRunningAlarmId =
            App.from(context).wakeySimplePrefs.currentRunningAlarmId
        if (oldCurrentRunningAlarmId != -1) {
            Logger.log("AlarmBroadcastReceiver: Clearing stale alarm ID: $oldCurrentRunningAlarmId")
            App.from(context).wakeySimplePrefs.setCurrentRunningAlarmId(-1)
        }
        if (alarmId != -1)  {
            App.from(context).wakeySimplePrefs.setCurrentRunningAlarmId(alarmId)
            Logger.log("AlarmBroadcastReceiver: Saved new current running alarm ID: $alarmId")
        } else {
            App.from(context).wakeySimplePrefs.setCurrentRunningAlarmId(-1)
            Logger.log("AlarmBroadcastReceiver: Set current running alarm ID to INVALID for null alarm")
        }

        if (alarmId != -1) {
            Logger.log("AlarmBroadcastReceiver: Valid alarm ID, calling getAlarm")
            // goAsync keeps the broadcast alive after onReceive returns; startAlarmWithRetry is
            // responsible for finishing it.
            val pendingResult = goAsync()
            startAlarmWithRetry(context, alarmId, isDestroyedAlarm, pendingResult, 0)
        } else {
            Logger.log("AlarmBroadcastReceiver: Invalid alarm ID, calling onNullAlarm")
            // Runs synchronously, so no pending result is taken on this path.
            onNullAlarm(context, isDestroyedAlarm)
        }
    }

}
