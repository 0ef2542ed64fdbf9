package app.alarm.prefs

import app.event.AlarmEvent

/**
 * Set when the survey dialog was shown (SurveyDialogActivity saves it on each start).
 */
class BooleanPreference(
    override var value: Boolean? = null,
) : AlarmEvent {
    override val key = "surveyShown"
    override val defaultValue = false
}
