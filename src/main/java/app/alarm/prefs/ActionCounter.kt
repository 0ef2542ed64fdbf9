package app.alarm.prefs

import app.event.DismissEvent

/**
 * How many times the alarm with this id has rung again (snoozed) in its current session; 0 when none.
 */
class ActionCounter @JvmOverloads constructor(
    val alarmId: Int,
    override var value: Long? = null,
) : DismissEvent {
    override val key = "alarm_action_counter_$alarmId"
    override val defaultValue = 0L
}
