/*
 * Re-registers the stored alarms after the device boots, running as queued background work. On a
 * locked boot it carries on only if the locked-boot preference is on. It then loads the alarm list
 * in a blocking coroutine, passes it to CheckResult to register, and re-registers the weekly stats
 * alarm when that preference is enabled. Any exception is logged, not rethrown.
 */
package com.quanobex.moonworshipper.alarm.register

import android.content.Context
import android.content.Intent
import android.os.Build
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.runBlocking
import logging.Logger
import preferences.LockedBootPreference
import scheduling.CheckResult
import app.settings2.WeeklyStatsPreference
import androidx.core.app.JobIntentService

class BootAlarmRegisterService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        Logger.log("Boot Register Service Launched")
        // The locked-boot broadcast exists only from API 24, so older devices skip straight to
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            when (intent.action) {
                Intent.ACTION_LOCKED_BOOT_COMPLETED -> {
                    val app = application as App
                    if (!app.preferences.getBooleanValue(LockedBootPreference())) {
                        return
                    }
                }
                else -> {

                }
            }
        }
        try {
            // Blocking is acceptable here because onHandleWork already runs off the main thread
            // and must finish its work before returning.
            runBlocking {
                val list = App.from(baseContext).alarmRepository.getAlarmList()
                CheckResult(baseContext, list).register()
            }
            // The weekly summary's repeating alarm is lost at reboot as well.
            if ((application as App).preferences.getBooleanValue(WeeklyStatsPreference())) {
                AlarmRegistrar.registerWeeklyStats(this)
            }
        } catch (e: Exception) {
            Logger.error(e, "Failed to register alarms on boot")
        }
    }

    companion object {
        /** Runs the boot registration for the boot broadcast (BootCompletedReceiver). */
        fun enqueueWork(context: Context, intent: Intent) {
            // JobIntentService expects the same job id for every enqueue of the same service
            // class.
            enqueueWork(context, BootAlarmRegisterService::class.java, 1001, intent)
        }
    }
}
