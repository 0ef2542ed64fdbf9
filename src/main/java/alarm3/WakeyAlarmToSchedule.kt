package alarm3

import model.alarm.AlarmTimeInput

/**
 * Internal data structure for alarms that need scheduling.
 */
internal data class WakeyAlarmToSchedule(
    val id: Any?,
    val timestamp: Long,
    val bedtime: AlarmTimeInput? = null,
    val forecastEnabled: Boolean = false
)
