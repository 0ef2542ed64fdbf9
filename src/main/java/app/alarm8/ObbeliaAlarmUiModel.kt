/*
 * Display data for one obbelia alarm: two preformatted times, the raw timestamp and an optional
 * SerializableBase.
 */
package app.alarm8

import app.alarm.ui.SerializableBase

data class ObbeliaAlarmUiModel(
  val formattedAlarmTime: String,
  val formattedUpcomingAlarmTime: String,
  val alarmTimestamp: Long,
  val buddyEntity: SerializableBase? = null
)
