package app.alarm8

/**
 * Outcome of AlarmListViewModel.checkAlarmList over the list rows.
 */
sealed interface CheckResult {
    data object Cancelled : CheckResult
    data object NoAlarms : CheckResult
    data object NoneClickable : CheckResult
    data class Ready(val isObbeliaScreen: Boolean) : CheckResult
}
