package app.analytics2

import app.analytics.UserProperties
import app.events.EventDispatchException
import app.repo.AlarmRepository

/**
 * The base Tracker class. This is where dispatchers are integrated, where events/properties are filtered
 * and where errors are passed for hand off to [ErrorListener].
 *
 * @property settings Settings2 base settings class for event filtering.
 * @property dispatchers Variable of [AnalyticsDispatcher] for sending event data.
 */
class Tracker(val settings: Settings2, vararg dispatchers: AnalyticsDispatcher) {
    private val dispatchers: Array<out AnalyticsDispatcher>

    /**
     * An error listener that will be used to handle exceptions thrown while firing events, if errorListener is not
     * null
     */
    private var errorListener: ErrorListener? = null
    fun setErrorListener(errorListener: ErrorListener?) {
        this.errorListener = errorListener
    }

    /**
     * Passes the user properties to every dispatcher.
     *
     * @param userProperties the user properties
     */
    fun setUserProperties(userProperties: UserProperties) {
        // Ignores the enabled flag and both filter maps. An exception here reaches the caller and
        // skips the remaining dispatchers.
        for (dispatcher in dispatchers) {
            dispatcher.setUserProperties(userProperties)
        }
    }

    /**
     * Track an event without any additional data.
     *
     * @param eventName [AnalyticsDispatcher.trackEvent]
     */
    fun trackEvent(eventName: String) {
        // While disabled, nothing is sent and no error reaches the listener.
        if (settings.isEnabled()) {
            for (dispatcher in dispatchers) {
                // A false flag on either key skips this dispatcher; later dispatchers still
                // receive the event.
                if (settings.eventFilters.isFalseFlag(dispatcher.eventFilterKey()) || settings.propertyFilters.isFalseFlag(
                        dispatcher.propertyFilterKey()
                    )
                ) continue
                // Each dispatcher's failure is caught so later dispatchers still receive the
                // event. Without a listener the failure is dropped.
                try {
                    dispatcher.trackEventByName(eventName)
                } catch (e: Exception) {
                    if (errorListener != null) {
                        errorListener!!.onError(EventDispatchException("Could not track event: $eventName", e))
                    }
                }
            }
        }
    }

    /**
     * Track one or more events.
     *
     * @param events [AnalyticsDispatcher.dispatchEvent]
     */
    fun trackEvents(vararg events: AlarmRepository) {
        if (settings.isEnabled()) {
            for (event in events) {
                for (dispatcher in dispatchers) {
                    // A false flag skips only this dispatcher for this event; remaining events and
                    // dispatchers are still processed.
                    if (settings.eventFilters.isFalseFlag(dispatcher.eventFilterKey()) || settings.propertyFilters.isFalseFlag(
                            dispatcher.propertyFilterKey()
                        )
                    ) continue
                    try {
                        dispatcher.dispatchEvent(event)
                    } catch (e: Exception) {
                        if (errorListener != null) {
                            errorListener!!.onError(EventDispatchException(dispatcher, event, e))
                        }
                    }
                }
            }
        }
    }

    /** Reports the screen the user opened to every dispatcher, under the same filters as trackEvent. */
    fun trackScreen(screen: app.analytics.ActionEvent) {
        if (!settings.isEnabled()) return
        for (dispatcher in dispatchers) {
            if (settings.eventFilters.isFalseFlag(dispatcher.eventFilterKey()) || settings.propertyFilters.isFalseFlag(
                    dispatcher.propertyFilterKey()
                )
            ) continue
            try {
                dispatcher.trackScreen(screen)
            } catch (e: Exception) {
                errorListener?.onError(e)
            }
        }
    }

    /**
     * Set a callback to handle any errors returned when trying
     * to fire an event.
     */
    interface ErrorListener {
        fun onError(error: Exception?)
    }

    /**
     * Declared after errorListener, so the listener is still null here. An exception from
     * initialize() escapes the constructor.
     */
    init {
        this.dispatchers = dispatchers
        // Perform any initialization a dispatcher asks for
        for (dispatcher in dispatchers) {
            if (dispatcher.requiresInitialization()) {
                dispatcher.initialize()
            }
        }
    }
}
