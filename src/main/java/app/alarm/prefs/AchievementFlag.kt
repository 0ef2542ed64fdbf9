package app.alarm.prefs

import app.event.AlarmEvent

/**
 * Set once the default preferences were moved to device-protected storage.
 */
class AchievementFlag(
    override var value: Boolean? = null,
) : AlarmEvent {
    override val key = "preferencesMovedToDeviceStorage"
    override val defaultValue = false
}
