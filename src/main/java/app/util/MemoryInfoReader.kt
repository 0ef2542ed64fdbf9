/*
 * Fills an ActivityManager.MemoryInfo, turns its byte counts into whole megabytes, and either
 * returns them as a snapshot or writes them to the debug log under a caller's label.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import logging.Logger

/**
 * Reads the device's memory state from ActivityManager, for logs and analytics.
 */
object MemoryInfoReader {

    data class MemorySnapshot(
        val availableMemoryMB: Long,
        val isLowMemory: Boolean,
        val memoryThresholdMB: Long,
        val totalMemoryMB: Long
    )

    fun getMemorySnapshot(context: Context): MemorySnapshot {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        /**
         * Integer division rounds down: 1,610,612,736 available bytes give 1536 MB, and
         * 1,610,612,735 bytes give 1535 MB.
         */
        val mb = 1024L * 1024L
        return MemorySnapshot(info.availMem / mb, info.lowMemory, info.threshold / mb, info.totalMem / mb)
    }

    fun logMemoryInfo(context: Context, label: String) {
        val s = getMemorySnapshot(context)
        Logger.d("$label - available ${s.availableMemoryMB} MB of ${s.totalMemoryMB} MB, low: ${s.isLowMemory}, threshold ${s.memoryThresholdMB} MB")
    }
}
