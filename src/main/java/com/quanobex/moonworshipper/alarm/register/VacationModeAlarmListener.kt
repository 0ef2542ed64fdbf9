package com.quanobex.moonworshipper.alarm.register

import android.content.Context
import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Listens for vacation mode changes and re-registers alarms whenever the mode changes.
 */
class VacationModeAlarmListener(
    private val context: Context,
    private val userPreferencesRepository: ObservableSettings,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
) {

    /**
     * Guards start and stop so only one collector job runs at a time; a repeated call is logged
     * and ignored.
     */
    private var isListening = false

    private var listenerJob: Job? = null

    /**
     * Starts listening for vacation mode changes and triggers appropriate alarm registration actions.
     */
    fun startListening() {
        if (isListening) {
            Logger.log("Vacation mode listener is already active")
            return
        }

        Logger.log("Starting vacation mode alarm listener")
        isListening = true

        // The job is kept so stopListening can cancel the collection. The default scope uses a
        // SupervisorJob, so a failure here does not cancel other work in that scope.
        listenerJob = coroutineScope.launch {
            userPreferencesRepository.vacationModeFlow2.collect(
                VacationModeChangeCollector(context)
            )
        }
    }

    /**
     * Stops listening for vacation mode changes.
     */
    fun stopListening() {
        if (!isListening) return

        Logger.log("Stopping vacation mode alarm listener")
        isListening = false
        // Only this job is cancelled; the scope stays usable, so startListening can launch a new
        // collector later.
        listenerJob?.cancel()
        listenerJob = null
    }

    companion object
}
