package app.alarm.prefs

import app.event.DismissEvent

/**
 * When the current Obbelia (power nap) alarm was set; 0 when none is.
 */
class ObbeLiaPreference(
    override var value: Long? = null,
) : DismissEvent {
    override val key = "alarm_obbelia_timestamp"
    override val defaultValue = 0L
}
