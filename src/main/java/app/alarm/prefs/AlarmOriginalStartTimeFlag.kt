package app.alarm.prefs

import app.event.DismissEvent

/**
 * When the alarm with this id first started ringing in its current session; 0 when unset.
 */
class AlarmOriginalStartTimeFlag @JvmOverloads constructor(
    val alarmId: Int,
    override var value: Long? = null,
) : DismissEvent {
    override val key = "alarm_original_start_time_$alarmId"
    override val defaultValue = 0L
}
