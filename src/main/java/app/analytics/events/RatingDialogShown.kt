/*
 * Event with a fixed name and EventInfo's default empty parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.EventInfo

class RatingDialogShown : EventInfo {
  override fun name(kit: DispatchProvider) = "Rating Dialog Shown"
}
