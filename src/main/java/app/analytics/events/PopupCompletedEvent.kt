/*
 * Puts the popup id into the event name itself, e.g. id "rate" gives "Popup Completed rate", and
 * adds no parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class PopupCompletedEvent(private val id: String) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "Popup Completed $id"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> = super.params(kit)
}
