/*
 * Coordinates alarm registration in two modes. Background registration delegates to
 * AlarmRegisterService. Foreground registration runs in-process: requests are added to a list
 * under a mutex and drained one at a time, and each one waits, loads the alarms, registers them
 * through CheckResult, broadcasts the shared completion action and invokes its callback. The
 * companion helpers build a new AlarmRegistrar for every call, so the queue and mutex only
 * serialize requests made on the same instance. The companion also schedules a weekly repeating
 * stats broadcast.
 */
package com.quanobex.moonworshipper.alarm.register

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import scheduling.CheckResult
import app.util.requireApp
import com.quanobex.moonworshipper.receivers.WeeklySnoozeStatsReceiver
import java.util.concurrent.atomic.AtomicBoolean

class AlarmRegistrar(
    private val context: Context,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
) {
    
    companion object {
        fun startBackground(context: Context, fromWhere: String) {
            AlarmRegistrar(context).startBackgroundRegistration(fromWhere)
        }
        
        @JvmStatic
        @JvmOverloads
        fun startForeground(context: Context, callback: (() -> Unit)? = null) {
            AlarmRegistrar(context).startForegroundRegistration(callback)
        }

        /** Repeats the weekly snooze summary (WeeklySnoozeStatsReceiver, request code 21) once a week from now. */
        @JvmStatic
        fun registerWeeklyStats(context: Context) {
            // INTERVAL_DAY is 86,400,000 ms, so week is 604,800,000 ms.
            val week = AlarmManager.INTERVAL_DAY * 7
            val intent = Intent(context, WeeklySnoozeStatsReceiver::class.java)
            // The fixed request code and FLAG_UPDATE_CURRENT make repeated calls produce an equal
            // PendingIntent. Setting an alarm with it replaces the earlier alarm instead of adding
            // another one.
            val pending = PendingIntent.getBroadcast(context, 21, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // RTC does not wake the device. An inexact repeat lets the system batch this alarm
            // with others.
            context.getSystemService(AlarmManager::class.java).setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + week, week, pending)
        }
    }
    
    private val mutex = Mutex()
    /**
     * The flag is true only while a request is being processed. Because draining holds the mutex,
     * a concurrent enqueue waits for the lock; by then the flag is false again, so that enqueue
     * drains its own request.
     */
    private val processing = AtomicBoolean(false)
    private val queue = mutableListOf<RegistrationRequest>()
    
    fun startBackgroundRegistration(fromWhere: String) {
        Logger.d("Starting background alarm registration from: $fromWhere")
        AlarmRegisterService.startRegistrationService(context, fromWhere)
    }
    
    fun startForegroundRegistration(callback: (() -> Unit)?) {
        Logger.d("Starting foreground alarm registration")
        enqueue(RegistrationRequest.ForegroundRequest(callback))
    }
    
    private fun enqueue(request: RegistrationRequest) {
        coroutineScope.launch {
            mutex.withLock {
                queue.add(request)
                Logger.d("Queued registration request: ${request.name}")
                // The queue is drained while the lock is still held
                if (!processing.get()) {
                    processQueue()
                }
            }
        }
    }
    
    private suspend fun processQueue() {
        while (queue.isNotEmpty()) {
            // Requests are taken from the head of the list, so they run in the order they were
            // enqueued.
            val request = queue.removeAt(0)
            try {
                processing.set(true)
                Logger.d("Processing registration request: ${request.name}")
                processRequest(request)
                Logger.d("Completed registration request: ${request.name}")
            } catch (e: Exception) {
                Logger.e(e, "Failed to process registration request: ${request.name}")
                if (request is RegistrationRequest.ForegroundRequest) {
                    request.callback?.invoke()
                }
            } finally {
                // Clearing the flag in finally resets it whether the request succeeded or threw.
                processing.set(false)
            }
            // This pause also holds the lock.
            delay(100) // Small delay between requests
        }
        Logger.d("Registration queue empty")
    }
    
    private suspend fun processRequest(request: RegistrationRequest) {
        // The sealed class has a single subtype, so this when covers every case.
        when (request) {
            is RegistrationRequest.ForegroundRequest -> {
                performForegroundRegistration(request)
            }
        }
    }
    
    private suspend fun performForegroundRegistration(request: RegistrationRequest.ForegroundRequest) {
        try {
            // Together with the 100 ms pause between requests, back-to-back requests start at
            // least 1.1 s apart.
            delay(1000)
            val alarms = context.requireApp().alarmRepository.getAlarmList()
            CheckResult(context, alarms).register()
            // The broadcast is sent only on success. AlarmRegisterService sends it after a failure
            // as well.
            sendCompletionBroadcast()
        } catch (e: Exception) {
            Logger.e(e, "Failed to execute foreground registration")
        }
        // The callback runs after success or failure, on coroutineScope's dispatcher. That is
        // Dispatchers.Default unless another scope is passed in, so the callback is not on the
        // main thread.
        request.callback?.invoke()
    }
    
    private fun sendCompletionBroadcast() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action.alarms_registration_complete"))
    }
    
    /**
     * name appears only in the log messages that track each request.
     */
    private sealed class RegistrationRequest(val name: String) {
        class ForegroundRequest(val callback: (() -> Unit)?) : RegistrationRequest("foreground_registration")
    }
}
