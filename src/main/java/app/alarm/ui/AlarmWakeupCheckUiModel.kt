package app.alarm.ui

import java.io.Serializable

/**
 * UI model of an alarm's wakeup check.
 */
data class AlarmWakeupCheckUiModel(
    val interval: Int,
    val title: String
) : Serializable
