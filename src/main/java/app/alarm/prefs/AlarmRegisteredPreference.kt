package app.alarm.prefs

import app.event.DismissEvent

/**
 * The alarm time last registered with the system; 0 when none is.
 */
class AlarmRegisteredPreference(
    override var value: Long? = null,
) : DismissEvent {
    override val key = "alarm_registered_time"
    override val defaultValue = 0L

    fun setRegisteredFlag(time: Long) {
        value = time
    }
}
