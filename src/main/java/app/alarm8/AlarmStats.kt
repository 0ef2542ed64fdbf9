package app.alarm8

/**
 * Alarm counts the list reports to analytics; a pending power nap counts as one active alarm.
 */
data class AlarmStats(
    val totalCount: Int,
    val activeCount: Int,
    val recurringCount: Int,
    val oneTimeCount: Int,
    val obbeliaCount: Int,
    val weatherAlarmCount: Int,
)
