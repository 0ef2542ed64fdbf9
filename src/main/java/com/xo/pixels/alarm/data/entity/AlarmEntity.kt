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
    var bedTimeHour: Int = -1
    var bedTimeMinute: Int = -1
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
    var puzzleType: String? = "none" // PuzzleType.None: a new alarm has no puzzle until one is chosen
    var puzzleCount: Int = 0
    var puzzleDifficulty: Int = 0
    var pauseDurations: List<PauseDuration> = emptyList()
    var wakeupCheckInterval: Int = 0
    var isForecastEnabled: Boolean = false
    var challengeEntityJson: String = "{}"
    var challengeType: String? = null
    var buddyId: String? = null
    var alarmStudioDesignJson: String = "{}"

    constructor()

    /** A new alarm from the time picker: its time and, when given, its days. */
    constructor(hour: Int, minute: Int, weekdays: Map<String, Boolean>?) {
        setTime(hour, minute)
        weekdays?.let { setWeekdays(it) }
    }

    fun setTime(hour: Int, minute: Int) {
        hourOfDay = hour
        minuteOfHour = minute
    }

    /** Days as the time picker keys them: "sun", "mon", ... "sat"; a missing key is off. */
    fun setWeekdays(weekdays: Map<String, Boolean>) {
        isSunday = weekdays["sun"] == true
        isMonday = weekdays["mon"] == true
        isTueday = weekdays["tue"] == true
        isWednesday = weekdays["wed"] == true
        isThursday = weekdays["thu"] == true
        isFriday = weekdays["fri"] == true
        isSaturday = weekdays["sat"] == true
    }

    /** Before a new time is applied: no days, and no pending snooze or early dismissal. */
    fun reset() {
        setWeekdays(emptyMap())
        nextSnooze = 0
        preDismissedAlarm = 0
    }

    val hour: Int get() = hourOfDay
    val minute: Int get() = minuteOfHour
    val hasLabel: Boolean get() = !label.isNullOrEmpty()

    /** The next ring is skipped: rings up to preDismissedAlarm don't sound. */
    var isSkipNext: Boolean
        get() = preDismissedAlarm > 0
        set(value) {
            preDismissedAlarm = if (value) nextAlarm else 0
        }

    /** The coming ring is done with: rings up to it are skipped, its snooze ends, a one-time alarm turns off. */
    fun markDismissed() {
        preDismissedAlarm = nextAlarm
        nextSnooze = 0
        if (collectWeekdays().isEmpty()) isActive = false
    }

    /** A pending snooze overrides the next regular ring. */
    val isSnoozed: Boolean get() = nextSnooze > 0

    /** The moment the alarm rings next: the snooze end while snoozed, else the next alarm. */
    val timestamp: Long get() = if (isSnoozed) nextSnooze else nextAlarm
    val time: Long get() = timestamp

    /** A snooze ends at an exact moment; a regular ring is at the alarm's hour and minute. */
    val isExactTime: Boolean get() = isSnoozed

    /** Repeats on at least one weekday. */
    val isRepeating: Boolean get() = isSunday || isMonday || isTueday || isWednesday || isThursday || isFriday || isSaturday

    /** The alarm's ringtone and its type; an alarm stores one, whichever picker setting the key names. */
    fun getUri(key: String): android.net.Uri = android.net.Uri.parse(ringtoneUri ?: "")
    fun getType(key: String): String? = ringtoneType

    /** The stored challenge, read with a Gson that has ChallengeEntityAdapter registered (App.gson). */
    fun getChallenge(gson: com.google.gson.Gson): ChallengeEntity? = gson.fromJson(challengeEntityJson, ChallengeEntity::class.java)

    /** Stores a typing challenge (null clears it) with the same Gson, and its type tag. */
    fun setTypingChallenge(gson: com.google.gson.Gson, challenge: TypingChallengeEntity?) {
        challengeEntityJson = if (challenge == null) "{}" else gson.toJson(challenge, ChallengeEntity::class.java)
        challengeType = challenge?.challengeType
    }
}
