package app.alarm.prefs

import app.event.AlarmEvent

/**
 * Set once the alarm tutorial was finished or skipped; until then the home screen opens it.
 */
class TutorialDonePreference(
    override var value: Boolean? = null,
) : AlarmEvent {
    override val key = "tutorialDone"
    override val defaultValue = false
}
