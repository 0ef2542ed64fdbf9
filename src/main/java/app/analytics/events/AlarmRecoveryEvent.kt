package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

/**
 * Sent when the alarm service starts again after the system ended it, with the memory state then.
 */
class AlarmRecoveryEvent(
    private val alarmId: Int,
    private val restartCount: Int,
    private val availableMemoryMB: Long,
    private val isLowMemory: Boolean,
    private val memoryThresholdMB: Long,
    private val totalMemoryMB: Long
) : InfoEvent {
  override fun eventName(kit: DispatchProvider) = "Alarm Recovery"

  override fun params(kit: DispatchProvider): MutableMap<String, Any> = super.params(kit).apply {
    put("alarm_id", alarmId)
    put("restart_count", restartCount)
    put("available_memory_mb", availableMemoryMB)
    put("is_low_memory", isLowMemory)
    put("memory_threshold_mb", memoryThresholdMB)
    put("total_memory_mb", totalMemoryMB)
  }
}
