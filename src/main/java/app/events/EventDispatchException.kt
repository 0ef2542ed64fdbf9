package app.events

import app.analytics2.AnalyticsDispatcher
import app.repo.AlarmRepository

internal class EventDispatchException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    /**
     * Gives messages like: <name> dispatcher couldn't fire "<event class name>" event.
     */
    constructor(dispatcher: AnalyticsDispatcher, event: AlarmRepository, t: Throwable) : this(dispatcher.name + " dispatcher couldn't fire \"" + event.javaClass.getName() + "\" event", t)
}
