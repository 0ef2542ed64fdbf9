package app.monitoring

import android.app.Activity
import android.os.SystemClock
import timber.log.Timber

/**
 * Logs how long a screen took from its creation to its first frame.
 */
object PerformanceMonitor {
    @JvmStatic
    fun attach(activity: Activity) {
        val created = SystemClock.uptimeMillis()
        activity.window.decorView.post {
            Timber.d("%s first frame after %d ms", activity.javaClass.simpleName, SystemClock.uptimeMillis() - created)
        }
    }
}
