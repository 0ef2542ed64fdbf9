package app.alarm.prefs

import app.event.SnoozeEvent

/**
 * The id of the alarm being edited, read when a result carries none; -1 when none is stored.
 */
class AlarmIdPreference(
    override var value: Int? = null,
) : SnoozeEvent {
    override val key = "alarmId"
    override val defaultValue = -1
}
