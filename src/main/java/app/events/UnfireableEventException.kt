/*
 * Unsupported-operation error whose message is built once, at construction, and names the event's
 * runtime class.
 */
package app.events

import app.repo.AlarmRepository

internal class UnfireableEventException(event: AlarmRepository) : UnsupportedOperationException() {
    private val text: String

    override val message: String
        get() = text

    init {
        text = "couldn't fire \"" + event.javaClass.getName() + "\" event"
    }
}
