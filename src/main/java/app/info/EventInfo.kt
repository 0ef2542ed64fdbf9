package app.info

import app.analytics2.DispatchProvider

/**
 * An event that names itself with name and parameters; the dispatchers read them as eventName and params.
 */
interface EventInfo : InfoEvent {
    fun name(kit: DispatchProvider): String

    fun parameters(kit: DispatchProvider): Map<String, Any> = mutableMapOf()

    override fun eventName(kit: DispatchProvider): String = name(kit)

    override fun params(kit: DispatchProvider): MutableMap<String, Any> = parameters(kit).toMutableMap()
}
