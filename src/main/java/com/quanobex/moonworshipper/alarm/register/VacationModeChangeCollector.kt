/*
 * Handles each vacation mode value it is given as a flow collector: it logs the value, then has
 * AlarmRegistrar re-register alarms in the foreground and logs once its callback runs.
 */
package com.quanobex.moonworshipper.alarm.register

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Collects changes in vacation mode and triggers alarm re-registration.
 */
class VacationModeChangeCollector(
    private val context: Context
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Logger.log("Vacation mode changed to: $value")

        AlarmRegistrar.startForeground(context) {
            Logger.log("Alarms re-registered after vacation mode change to: $value")
        }
    }
}
