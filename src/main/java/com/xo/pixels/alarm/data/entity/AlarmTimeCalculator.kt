package com.xo.pixels.alarm.data.entity

import logging.Logger
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Null when disabled; otherwise the pre-dismissed, weekday and pause filters apply in this order.
 */
fun AlarmEntity.nextAlarmTime(now: DateTime): DateTime? {
  if (!isActive) return null

  val timeZone = DateTimeZone.getDefault()
  Logger.instance.log("Timezone is %s", timeZone)

  var requestedAlarmTime = now.withTime(hourOfDay, minuteOfHour, 0, 0)

  if (requestedAlarmTime.isBefore(now)) {
    requestedAlarmTime = requestedAlarmTime.plusDays(1)
  }

  //skip occurrences up to the pre-dismissed time
  if (preDismissedAlarm > 0) {
    // Inclusive: an occurrence at exactly preDismissedMillis is also skipped. Zero or less means
    // nothing was pre-dismissed.
    while (requestedAlarmTime.millis <= preDismissedAlarm) {
      Logger.instance.log("Skipping %s due to pre-dismissed alarm", requestedAlarmTime)
      requestedAlarmTime = requestedAlarmTime.plusDays(1)
    }
  }

  if (collectWeekdays().isNotEmpty()) {
    //this is a recurring alarm, we need to follow weekdays
    while (!collectWeekdays().contains(requestedAlarmTime.dayOfWeek)) {
      Logger.instance.log("Skipping %s due to weekday", requestedAlarmTime)
      requestedAlarmTime = requestedAlarmTime.plusDays(1)
    }

    //skip days inside the pause window or not on a chosen weekday
    val pauseWindow = pauseDurations.firstOrNull()
    if (pauseWindow != null) {
      // Both window ends are inclusive. Weekdays are rechecked so that leaving the window still
      // lands on a chosen day.
      while (
      ((pauseWindow.startTime <= requestedAlarmTime.millis && requestedAlarmTime.millis <= pauseWindow.endTime) ||
          !collectWeekdays().contains(requestedAlarmTime.dayOfWeek))
      ) {
        Logger.instance.log("Skipping %s due to requestedAlarm Pause", requestedAlarmTime)
        requestedAlarmTime = requestedAlarmTime.plusDays(1)
      }
    }
  } else {
    //this is a single, non-recurring alarm, we need to generate for the next time it's available
    while (requestedAlarmTime.compareTo(now) <= 0) {
      Logger.instance.log("Skipping %s due to non-recurring alarm", requestedAlarmTime)
      requestedAlarmTime = requestedAlarmTime.plusDays(1)
    }
  }

  Logger.instance.log("Next alarm time is %s", requestedAlarmTime)
  return requestedAlarmTime.toDateTime()
}

/**
 * ISO numbering, Monday 1 to Sunday 7; an empty list means non-recurring. The list is rebuilt on
 * every call.
 */
fun AlarmEntity.collectWeekdays(): MutableList<Int> {
  val chosen = mutableListOf<Int>()
  if (isSunday) {
    chosen.add(7)
  }
  if (isMonday) {
    chosen.add(1)
  }
  if (isTueday) {
    chosen.add(2)
  }
  if (isWednesday) {
    chosen.add(3)
  }
  if (isThursday) {
    chosen.add(4)
  }
  if (isFriday) {
    chosen.add(5)
  }
  if (isSaturday) {
    chosen.add(6)
  }
  return chosen
}
