/*
 * Analytics event with the fixed name "Rating Dialog Error" and default parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.EventInfo

class RatingDialogError : EventInfo {

  override fun name(kit: DispatchProvider): String {
    return "Rating Dialog Error"
  }
}
