package app.startup

import android.os.Process
import android.os.SystemClock
import timber.log.Timber

/**
 * Logs, once per process, how long the start took until the first screen was created.
 */
object AppStartup {
    private var started = false

    @JvmStatic
    fun start() {
        if (started) return
        started = true
        Timber.i("first screen %d ms after process start", SystemClock.uptimeMillis() - Process.getStartUptimeMillis())
    }
}
