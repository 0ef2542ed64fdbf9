package app.alarm.prefs

import app.event.DismissEvent

/**
 * How many times the alarm with this id was snoozed in its current session; made without a value it
 * is 0, so saving it resets the count.
 */
class ActionCounter @JvmOverloads constructor(
    val alarmId: Int,
    override var value: Long? = 0L,
) : DismissEvent {
    override val key = "alarm_action_counter_$alarmId"
    override val defaultValue = 0L
}
