/*
 * Pairs a wake-up check interval in minutes with its display label.
 */
package app.alarm.ui

data class WakeupCheckIntervalOption(
    val intervalMinutes: Int,
    val label: String
)
