package app.events

import app.repo.Event

/**
 * The message is built once from the event's class name and is never null.
 */
internal class UnfireableEventException(event: Event) : UnsupportedOperationException() {
    private val text: String

    override val message: String
        get() = text

    init {
        text = "couldn't fire \"" + event.javaClass.getName() + "\" event"
    }
}
