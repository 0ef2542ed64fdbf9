package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent
import app.media.Ringtone2

/**
 * The user picked an available ringtone in the Wakey ringtone list (its title is sent).
 */
class PurchaseTrigger(private val ringtone: Ringtone2) : InfoEvent {
    override fun eventName(kit: DispatchProvider) = "ringtone_selected"

    override fun params(kit: DispatchProvider): MutableMap<String, Any> =
        super.params(kit).apply { put("ringtone", ringtone.title) }
}
