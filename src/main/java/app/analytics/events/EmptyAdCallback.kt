package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

/** Sent when the review flow has run, with the whole days since the app was installed. */
class EmptyAdCallback(private val daysSinceInstall: Long) : InfoEvent {
  override fun eventName(kit: DispatchProvider) = "Rating Dialog Completed"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> = super.params(kit).apply {
    put("days_since_install", daysSinceInstall)
  }
}
