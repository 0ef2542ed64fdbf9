package preferences

import app.event.AlarmEvent

/**
 * Whether alarms are registered already at locked boot, before the user first unlocks; off unless set.
 */
class LockedBootPreference(
    override var value: Boolean? = null,
) : AlarmEvent {
    override val key = "lockedBoot"
    override val defaultValue = false
}
