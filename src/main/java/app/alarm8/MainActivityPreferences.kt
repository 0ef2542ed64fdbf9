/*
 * Snapshot of display and ringtone settings, plus the next obbelia alarm held as a Long.
 */
package app.alarm8

import app.settings2.TimeFormat
import app.settings2.WeekStart

data class MainActivityPreferences(
  val timeFormatOverride: TimeFormat,
  val firstDayOfWeek: WeekStart,
  val defaultRingtoneUri: String,
  val defaultRingtoneType: String,
  val nextObbeliaAlarm: Long
)
