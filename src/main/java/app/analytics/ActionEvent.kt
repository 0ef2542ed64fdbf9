package app.analytics

import app.analytics2.DispatchProvider
import app.repo.AlarmRepository

/**
 * A screen the user opened.
 */
interface ActionEvent : AlarmRepository {
    fun getScreenName(kit: DispatchProvider): String

    /** Null when the screen has no class of its own to report. */
    fun getScreenClass(kit: DispatchProvider): String? = null

    override fun getAlarms(): List<Any> = emptyList()

    override fun getActiveAlarms(): List<Any> = emptyList()

    override fun hasAlarm(dispatch: DispatchProvider): Boolean = true
}
