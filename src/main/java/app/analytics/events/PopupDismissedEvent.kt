/*
 * Puts the popup id into the event name after a colon, e.g. id "rate" gives "Popup Dismissed:
 * rate", and adds no parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class PopupDismissedEvent(private val id: String) :
  InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "Popup Dismissed: $id"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> = super.params(kit)
}
