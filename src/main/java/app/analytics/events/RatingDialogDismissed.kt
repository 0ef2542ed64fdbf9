/*
 * Analytics event with the fixed name "Rating Dialog Dismissed" and the interface's default
 * parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.EventInfo

class RatingDialogDismissed : EventInfo {

  override fun name(kit: DispatchProvider): String {
    return "Rating Dialog Dismissed"
  }
}
