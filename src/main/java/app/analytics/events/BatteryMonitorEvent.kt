/*
 * Reports a battery level change tied to an activity, sending the activity's simple class name,
 * both levels and their difference.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.base.BaseActivity
import app.info.InfoEvent

class BatteryMonitorEvent(
  activity: BaseActivity,
  private val startLevel: Double,
  private val endLevel: Double
) : InfoEvent {
  /**
   * Read at construction, so the event keeps only this name string and holds no property
   * referencing the activity itself.
   */
  private val activityName: String = activity.javaClass.simpleName
  private val batteryLevelLost: Double = endLevel - startLevel

  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider) = "Battery Monitor"
  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      put("activityName", activityName)
      put("batteryLevelLost", batteryLevelLost)
      put("startLevel", startLevel)
      put("endLevel", endLevel)
    }
  }
}
