package flags

import app.event.AlarmEvent

/**
 * True until the time picker has been opened once; that first opening clears it and asks for no
 * location.
 */
class FirstTimePreference(
    override var value: Boolean? = null,
) : AlarmEvent {
    override val key = "firstTimePicker"
    override val defaultValue = true
}
