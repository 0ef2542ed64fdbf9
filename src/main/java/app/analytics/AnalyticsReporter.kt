/*
 * Reports a loaded alarm snapshot to the tracker. It sends one AlarmsLoadedEvent with the total
 * alarm count, then sets five user properties: total, active, bedtime, Obbelia and weather alarm
 * counts.
 */
package app.analytics

import app.alarms.AlarmAnalyticsState
import app.analytics.events.AlarmsLoadedEvent
import app.analytics2.Tracker
import app.userstate.ActiveAlarmCountItem
import app.userstate.AlarmCountItem
import app.userstate.BedtimeAlarmCountItem
import app.userstate.ObbeliaAlarmCountItem
import app.userstate.WeatherAlarmCountItem

class AnalyticsReporter(
    private val analytics: Tracker
) {

    fun trackAnalyticsState(analyticsState: AlarmAnalyticsState) {
        // The event goes out before any user property is updated, and both the event and
        // AlarmCountItem use the same alarmCount.
        analytics.trackEvents(AlarmsLoadedEvent(analyticsState.alarmCount))

        with (analytics) {
            setUserProperties(AlarmCountItem(analyticsState.alarmCount))
            setUserProperties(ActiveAlarmCountItem(analyticsState.activeAlarmCount))

            setUserProperties(BedtimeAlarmCountItem(analyticsState.bedtimeAlarmCount))
            setUserProperties(ObbeliaAlarmCountItem(analyticsState.obbeliaAlarmCount))
            setUserProperties(WeatherAlarmCountItem(analyticsState.weatherAlarmCount))
        }
    }
}
