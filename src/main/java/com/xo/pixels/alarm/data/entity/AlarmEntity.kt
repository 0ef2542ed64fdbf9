package com.xo.pixels.alarm.data.entity

import app.pause.PauseDuration

/**
 * A row of the alarms table (see AlarmDaoImpl for the columns). Weekday flags keep the table's
 * spelling, `tueday`.
 */
class AlarmEntity {
    var id: Int = 0
    var hourOfDay: Int = 0
    var minuteOfHour: Int = 0
    var bedTimeHour: Int = 0
    var bedTimeMinute: Int = 0
    var isFullscreenBedtimeReminder: Boolean = false
    var isActive: Boolean = false
    var label: String? = null
    var icon: String? = null
    var isVibrate: Boolean = false
    var isSunday: Boolean = false
    var isMonday: Boolean = false
    var isTueday: Boolean = false
    var isWednesday: Boolean = false
    var isThursday: Boolean = false
    var isFriday: Boolean = false
    var isSaturday: Boolean = false
    var nextAlarm: Long = 0
    var nextSnooze: Long = 0
    var preDismissedAlarm: Long = 0
    var isDeleted: Boolean = false
    var ringtoneType: String? = null
    var ringtoneUri: String? = null
    var puzzleType: String? = null
    var puzzleCount: Int = 0
    var puzzleDifficulty: Int = 0
    var pauseDurations: List<PauseDuration> = emptyList()
    var wakeupCheckInterval: Int = 0
    var isForecastEnabled: Boolean = false
    var challengeEntityJson: String = "{}"
    var challengeType: String? = null
    var buddyId: String? = null
    var alarmStudioDesignJson: String = "{}"

    val hour: Int get() = hourOfDay
    val minute: Int get() = minuteOfHour
    val hasLabel: Boolean get() = !label.isNullOrEmpty()

    /** A pending snooze overrides the next regular ring. */
    val isSnoozed: Boolean get() = nextSnooze > 0

    /** The moment the alarm rings next: the snooze end while snoozed, else the next alarm. */
    val timestamp: Long get() = if (isSnoozed) nextSnooze else nextAlarm
    val time: Long get() = timestamp

    /** A snooze ends at an exact moment; a regular ring is at the alarm's hour and minute. */
    val isExactTime: Boolean get() = isSnoozed
}
