/*
 * Reports the backup dialog being dismissed, adding the Long timeSinceStarted exactly as passed
 * in, with no unit conversion, to the InfoEvent default parameters.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class BackupDialogDismissedEvent(
  private val timeSinceStarted: Long
) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "Backup Dialog Dismissed"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      put("timeSinceStarted", timeSinceStarted)
    }
  }
}
