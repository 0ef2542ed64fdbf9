/*
 * These extension functions pass AlarmService user actions (dismiss, skip, snooze and cancel
 * snooze) to helper objects, and also load alarms and detect whether the service is running.
 * initServiceDependencies must run before dismissAlarm, stopAlarmService or snoozeAlarm, because
 * those read the alarmPreferences, ringtoneStore and alarmSettings fields it assigns. Those three
 * launch in the service's lifecycleScope and are cancelled with it. cancelSnooze and loadAlarm use
 * the file-level serviceScope on Dispatchers.Default, which is not tied to any service instance.
 */
package com.quanobex.moonworshipper.alarm

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.util.requireApp
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar
import com.xo.pixels.alarm.data.entity.AlarmEntity
import timber.log.Timber
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.alarm7.AlarmDismisser
import app.alarm7.AlarmSkipper
import app.alarm7.AlarmSnoozer

/**
 * SupervisorJob keeps one failed launch from cancelling the others in this shared scope; nothing
 * in this file cancels it.
 */
private val serviceScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

// Service Extension Functions

fun AlarmService.dismissAlarm(
    alarmId: Int,
    actionCount: Long,
    elapsedTime: Long,
    isTest: Boolean,
    onServiceStopRequested: () -> Unit
) {
    lifecycleScope.launch {
        // alarmPreferences holds the AlarmDismisser built in initServiceDependencies.
        alarmPreferences.handleDismiss(this@dismissAlarm, alarmId, actionCount, elapsedTime, isTest, onServiceStopRequested)
    }
}

fun AlarmService.stopAlarmService(
    alarmId: Int,
    newAlarmId: Int,
    onServiceStopRequested: () -> Unit
) {
    lifecycleScope.launch {
        alarmSettings.skipAfterDelay(
            alarmId = alarmId,
            newAlarmId = newAlarmId,
            onServiceStopRequested = onServiceStopRequested
        )
    }
}

fun AlarmService.snoozeAlarm(
    alarmId: Int,
    actionCount: Long,
    elapsedTime: Long,
    snoozeMinutes: Int,
    isTest: Boolean
) {
    lifecycleScope.launch {
        // ringtoneStore holds the AlarmSnoozer built in initServiceDependencies.
        ringtoneStore.handleSnoozeAction(
            context = this@snoozeAlarm,
            alarmId = alarmId,
            actionCount = actionCount,
            snoozeMinutes = snoozeMinutes,
            isTest = isTest
        )
    }
}

fun AlarmService.cancelSnooze(alarmId: Int) {
    serviceScope.launch {
        try {
            val application = App.get(this@cancelSnooze)
            val alarm = application.alarmRepository.getAlarm(alarmId)
            if (alarm != null) {
                // Cancel snooze for this alarm (clear snooze state)
                alarm.nextSnooze = 0
                application.alarmRepository.updateAlarm(alarm)

                // This call runs on a Default-dispatcher thread, not the main thread.
                AlarmRegistrar.startForeground(this@cancelSnooze)

                Timber.d("Cancel snooze completed successfully for alarm %s", alarmId)
            } else {
                Timber.e("Alarm not found for cancel snooze: %s", alarmId)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error in cancel snooze operation for alarm %s", alarmId)
        }
    }
}

fun AlarmService.dismissNotifications() {
    cancelAlarmNotifications()
}

// Initialization Extensions

fun AlarmService.initServiceDependencies() {
    // Each helper is built from repositories and use cases fetched from the application object;
    // all three fields must be set before any action extension runs.
    alarmPreferences = AlarmDismisser(
        requireApp().actionTrackerPrefs,
        requireApp().localDataSource,
        requireApp().checkAchievementsUseCase,
        requireApp().addAchievementUseCase
    )

    ringtoneStore = AlarmSnoozer(
        alarmRepository = requireApp().alarmRepository,
        actionRepository = requireApp().localDataSource
    )

    alarmSettings = AlarmSkipper(
        actionRepository = requireApp().localDataSource
    )
}

// Utility Extensions

fun Context.isAlarmServiceRunning(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE asks for every listed service, and the match is by class name alone.
    val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)
    for (service in runningServices) {
        if (service.service.className == AlarmService::class.java.name) {
            return true
        }
    }
    return false
}

// Database Operations Extensions

fun AlarmService.loadAlarm(alarmId: Int, onAlarmLoaded: (AlarmEntity?) -> Unit) {
    serviceScope.launch {
        try {
            val application = App.get(this@loadAlarm)
            val alarm = application.alarmRepository.getAlarm(alarmId)
            // The callback always runs on the main thread, whatever the outcome of the load.
            withContext(Dispatchers.Main) {
                onAlarmLoaded(alarm)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error loading alarm $alarmId in AlarmService")
            withContext(Dispatchers.Main) {
                // An exception is reported as null, the same value as a missing alarm, so the
                // caller cannot tell the two apart.
                onAlarmLoaded(null)
            }
        }
    }
}
