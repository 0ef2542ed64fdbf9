/*
 * Analytics event with the fixed name "Rating Dialog Deferred" and the interface's default
 * parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.EventInfo

class RatingDialogDeferred : EventInfo {

  override fun name(kit: DispatchProvider): String {
    return "Rating Dialog Deferred"
  }
}
