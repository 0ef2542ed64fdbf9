package app.analytics

import app.analytics2.DispatchProvider
import app.repo.AlarmRepository

/**
 * Properties of the user, set on every dispatcher.
 */
interface UserProperties : AlarmRepository {
    fun getProperties(kit: DispatchProvider): Map<String, Any>
}
