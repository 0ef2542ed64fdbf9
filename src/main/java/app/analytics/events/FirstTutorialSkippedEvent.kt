/*
 * Reports the first tutorial being skipped, along with how long the user took.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class FirstTutorialSkippedEvent(
  private val timeToSkip: Long
) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "First Tutorial Skipped"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      // Float division turns milliseconds into seconds, e.g. 1500 becomes 1.5.
      put("timeToSkipInSeconds", timeToSkip / 1000F)
    }
  }
}
