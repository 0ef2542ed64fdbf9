package app.alarms

/**
 * Alarm counts the list reports to analytics; a pending power nap counts as one active alarm.
 */
data class AlarmAnalyticsState(
    val alarmCount: Int,
    val activeAlarmCount: Int,
    val bedtimeAlarmCount: Int,
    val obbeliaAlarmCount: Int,
    val weatherAlarmCount: Int,
)
