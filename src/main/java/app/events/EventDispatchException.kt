package app.events

import app.analytics2.AnalyticsDispatcher
import app.repo.Event

internal class EventDispatchException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    /**
     * Gives messages like: <displayName> dispatcher couldn't fire "<event class name>" event.
     */
    constructor(dispatcher: AnalyticsDispatcher, event: Event, t: Throwable) : this(dispatcher.displayName() + " dispatcher couldn't fire \"" + event.javaClass.getName() + "\" event", t)
}
