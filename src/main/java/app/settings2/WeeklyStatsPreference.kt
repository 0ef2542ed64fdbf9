/*
 * Holds the weekly stats notification flag as a nullable Boolean. Unlike the string settings, its
 * value starts at true, matching its default.
 */
package app.settings2

import app.event.AlarmEvent

class WeeklyStatsPreference(override var value:Boolean? = true) :
    AlarmEvent {
    override val key: String = "weeklyStatsNotification"
    override val defaultValue: Boolean = true

    fun storeValue(newValue: Boolean?) {
        value = newValue
    }

    companion object
}
