/*
 * Turns an earned achievement into an info event that a dispatcher can send.
 */
package app.analytics.events

import app.achievements.TypedInterval
import app.analytics2.DispatchProvider
import app.info.InfoEvent

/**
 * The user earned an achievement.
 */
class AchievementEvent(private val achievement: TypedInterval) : InfoEvent {
    override fun eventName(kit: DispatchProvider) = "Achievement Unlocked"

    /**
     * Keeps the base params and adds the type's name under "achievement".
     */
    override fun params(kit: DispatchProvider): MutableMap<String, Any> =
        super.params(kit).apply { put("achievement", achievement.type.name) }
}
