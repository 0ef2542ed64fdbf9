package app.analytics2

import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import app.analytics.UserProperties
import app.repo.AlarmRepository

/**
 * One analytics backend the Tracker sends events, screens and user properties to.
 */
interface AnalyticsDispatcher {
    val isEnabled: Boolean
    val name: String
    val holder: DispatchProvider

    fun initialize()

    /** Only enabled dispatchers set their backend up. */
    fun requiresInitialization(): Boolean = isEnabled

    /** The key Settings2's filters and the events themselves know this dispatcher by. */
    fun eventFilterKey(): DispatchProvider = holder

    fun propertyFilterKey(): DispatchProvider = holder

    fun trackEvent(event: AnalyticsEvent)

    fun trackEventByName(eventName: String)

    fun setUserProperties(properties: UserProperties)

    fun trackScreen(contentView: ActionEvent)

    fun setUserId(userId: String)

    /** Sends the event as whatever kind it is, through EventRouter. */
    fun dispatchEvent(event: AlarmRepository)
}
