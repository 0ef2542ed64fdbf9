package app.alarm7

import app.actiontracker.LocalDataSource
import logging.Logger

/**
 * Ends the ringing alarm when another alarm takes over the service (skip).
 */
class AlarmSkipper(private val actionRepository: LocalDataSource) {

    /** Records the skip, then lets the service stop; the new alarm starts through its own intent. */
    suspend fun skipAfterDelay(alarmId: Int, newAlarmId: Int, onServiceStopRequested: () -> Unit) {
        actionRepository.recordSkip(System.currentTimeMillis())
        Logger.d("Alarm $alarmId skipped for alarm $newAlarmId")
        onServiceStopRequested()
    }
}
