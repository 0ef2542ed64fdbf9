package app.alarm8

/**
 * What the alarm list holds: still loading, no rows at all, or rows (hasAlarms: a real alarm, not
 * only the power nap).
 */
sealed interface AlarmListState {
    data object Loading : AlarmListState
    data object Empty : AlarmListState
    data class Content(val hasAlarms: Boolean) : AlarmListState
}
