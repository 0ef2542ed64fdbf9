/*
 * Reports tutorial completion with the first-launch flag and the completion time in seconds,
 * choosing the event name by kit type the same way as TutorialBeginEvent.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.analytics3.DispatcherHolder
import app.info.InfoEvent

class TutorialCompleteEvent(
  private val firstLaunch: Boolean,
  private val timeToComplete: Long
) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) =
    if(kit is DispatcherHolder) "tutorial_complete"
    else "Tutorial Complete"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      put("firstLaunch", firstLaunch)
      // Milliseconds become float seconds, e.g. 42000 gives 42.0.
      put("timeToCompleteInSeconds", timeToComplete / 1000F)
    }
  }
}
