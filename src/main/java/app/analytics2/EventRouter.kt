/*
 * Forwards analytics to an AnalyticsDispatcher: sendEvent passes a name straight through, and
 * routeEvent chooses dispatcher calls from the event's runtime type.
 */
package app.analytics2

import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import app.analytics.UserProperties
import app.events.UnfireableEventException
import app.repo.AlarmRepository

object EventRouter {
    @JvmStatic
    fun sendEvent(dispatcher: AnalyticsDispatcher, eventName: String) {
        dispatcher.trackEventByName(eventName)
    }

    @JvmStatic
    fun routeEvent(dispatcher: AnalyticsDispatcher, event: AlarmRepository) {
        // Nothing is sent or thrown when hasAlarm is false. An event of several matched types
        // reaches each matching call, while one matching none throws UnfireableEventException.
        if (event.hasAlarm(dispatcher.eventFilterKey())) {
            var unfireable = true
            if (event is AnalyticsEvent) {
                dispatcher.trackEvent(event)
                unfireable = false
            }
            if (event is ActionEvent) {
                dispatcher.trackScreen(event)
                unfireable = false
            }
            if (event is UserProperties) {
                dispatcher.setUserProperties(event)
                unfireable = false
            }
            if (unfireable) throw UnfireableEventException(event)
        }
    }
}
