/*
 * Describes an analytics event by name, parameters and an enabled flag. It meets AlarmRepository
 * with empty alarm lists and answers hasAlarm with isEnabled.
 */
package app.analytics

import app.analytics2.DispatchProvider
import app.repo.AlarmRepository

/**
 * A named event with parameters.
 */
interface AnalyticsEvent : AlarmRepository {
    fun eventName(kit: DispatchProvider): String

    fun params(kit: DispatchProvider): MutableMap<String, Any> = mutableMapOf()

    fun isEnabled(kit: DispatchProvider): Boolean = true

    override fun getAlarms(): List<Any> = emptyList()

    override fun getActiveAlarms(): List<Any> = emptyList()

    override fun hasAlarm(dispatch: DispatchProvider): Boolean = isEnabled(dispatch)
}
