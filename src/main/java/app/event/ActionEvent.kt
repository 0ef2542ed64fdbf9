package app.event

import app.analytics2.DispatchProvider

/**
 * A screen key: the screen the user opened, under the names the keys in app.screen give it,
 * handed on to the members the dispatchers read.
 */
interface ActionEvent : app.analytics.ActionEvent {
    val sections: List<Any>
    val pages: List<Any>

    fun name(kit: DispatchProvider): String

    fun label(kit: DispatchProvider): String?

    fun isAvailable(kit: DispatchProvider): Boolean

    override fun getScreenName(kit: DispatchProvider): String = name(kit)

    override fun getScreenClass(kit: DispatchProvider): String? = label(kit)

    override fun getAlarms(): List<Any> = sections

    override fun getActiveAlarms(): List<Any> = pages

    override fun hasAlarm(dispatch: DispatchProvider): Boolean = isAvailable(dispatch)
}
