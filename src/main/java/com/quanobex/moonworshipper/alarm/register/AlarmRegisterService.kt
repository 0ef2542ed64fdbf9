/*
 * Runs alarm registration as a foreground service: each start loads the alarm list from the app's
 * repository, passes it to CheckResult.register() on a Default-dispatcher coroutine, then sends a
 * local "action.alarms_registration_complete" broadcast and stops itself for that start id. The
 * companion decides how the service is launched: on API 26 and later through
 * ForegroundServiceStarter, and only when notification permission is granted; on older versions
 * through plain startService. onDestroy cancels the job referenced by registrationJob and shows
 * the purchase reminder.
 */
package com.quanobex.moonworshipper.alarm.register

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import app.notification.PurchaseReminderNotifier
import app.notification.RegistrationNotifier
import scheduling.CheckResult
import service.ForegroundServiceStarter
import app.util.NotificationPermission
import app.util.requireApp

class AlarmRegisterService : Service() {

    companion object {
        fun createIntent(context: Context) =
            Intent(context, AlarmRegisterService::class.java)

        fun startRegistrationService(context: Context, fromWhere: String) {
            val tracker = context.requireApp().analytics
            tracker.trackEvent("AlarmRegisterService onRegisterNextAlarm")

            val app = App.from(context)
            when {
                // On API 26 and later, a denied notification permission means the service is not
                // started at all; only an analytics event records it.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    if (NotificationPermission.isPermissionGranted(app)) {
                        try {
                            ForegroundServiceStarter.start(context, createIntent(context))
                            tracker.trackEvent("startForegroundService called")
                        } catch (e: Exception) {
                            tracker.trackEvent("startForegroundService Failed")
                            Logger.e(e, "Could not start registration service from $fromWhere")
                        }
                    } else {
                        tracker.trackEvent("No ForegroundService Permission")
                    }
                }
                else -> {
                    tracker.trackEvent("startService()")
                    context.startService(createIntent(context))
                }
            }
        }
    }

    private var registrationJob: Job? = null
    private var lastStartId = 0
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        requireApp().analytics.trackEvent("AlarmRegisterService onCreate")
        // The notification is posted here and again in each onStartCommand. Both calls use id
        // -200, so the later call replaces the same notification instead of adding a second one.
        startForeground(-200, RegistrationNotifier.buildRegistrationNotification(applicationContext))
    }

    override fun onDestroy() {
        super.onDestroy()
        registrationJob?.cancel()
        PurchaseReminderNotifier.showPurchaseReminder(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        requireApp().analytics.trackEvent("AlarmRegisterService onStartCommand")
        startForeground(-200, RegistrationNotifier.buildRegistrationNotification(applicationContext))
        lastStartId = startId
        startRegistration()
        // If the process dies before stopSelf(startId), the system restarts the service and
        // redelivers the last intent, so registration runs again.
        return START_REDELIVER_INTENT
    }

    private fun startRegistration() {
        // The id is copied before launch because a later onStartCommand can overwrite lastStartId
        // while this coroutine is still running. For example, with starts 1 and 2, job 1 calls
        // stopSelf(1), which has no effect because 2 is the latest id.
        val startId = lastStartId
        registrationJob = scope.launch {
            try {
                val alarms = loadAlarms()
                CheckResult(baseContext, alarms).register()
                // The completion broadcast is sent on failure as well, so listeners are never left
                // waiting. stopSelf then ends the service unless a newer start is pending.
                finishRegistration(startId)
            } catch (e: Exception) {
                Logger.e(e, "Failed to register alarms in service")
                finishRegistration(startId)
            }
        }
    }

    /**
     * Suspends while the repository reads the alarm list. It runs on the service scope's Default
     * dispatcher.
     */
    private suspend fun loadAlarms() = App.from(baseContext).alarmRepository.getAlarmList()

    /**
     * The broadcast goes through LocalBroadcastManager, so only receivers in this process that are
     * registered for this action receive it. AlarmRegistrar sends the same action string.
     */
    private fun finishRegistration(startId: Int = lastStartId) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action.alarms_registration_complete"))
        stopSelf(startId)
    }
}
