/*
 * Describes a user property as a key and text value, and maps the UserProperties contract onto it:
 * properties come from toMap, alarms from getSources, active alarms from getTags and hasAlarm from
 * isSyncable.
 */
package app.storage

import app.analytics.UserProperties
import app.analytics2.DispatchProvider

/**
 * One user property: a key and its text value.
 */
interface StorageItem : UserProperties {
    val key: String
    val value: String

    fun isSyncable(dispatchProvider: DispatchProvider): Boolean

    fun toMap(dispatchProvider: DispatchProvider): Map<String, Any>

    fun getSources(): List<*>

    fun getTags(): List<*>

    override fun getProperties(kit: DispatchProvider): Map<String, Any> = toMap(kit)

    override fun getAlarms(): List<*> = getSources()

    override fun getActiveAlarms(): List<*> = getTags()

    override fun hasAlarm(dispatch: DispatchProvider): Boolean = isSyncable(dispatch)
}
