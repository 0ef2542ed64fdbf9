/*
 * Reports the tutorial starting, together with whether this is the first launch.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.analytics3.DispatcherHolder
import app.info.InfoEvent

class TutorialBeginEvent(private val firstLaunch: Boolean) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  /**
   * A DispatcherHolder kit gets the snake_case name; any other kit gets "Tutorial Begin".
   */
  override fun eventName(kit: DispatchProvider) =
    if(kit is DispatcherHolder) "tutorial_begin"
    else "Tutorial Begin"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      put("firstLaunch", firstLaunch)
    }
  }
}
