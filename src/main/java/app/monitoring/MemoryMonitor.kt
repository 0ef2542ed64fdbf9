/*
 * Registers one logging callback for each attached screen and keeps it keyed by that screen, so
 * detach can unregister the same object.
 */
package app.monitoring

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import timber.log.Timber
import java.util.WeakHashMap

/**
 * Logs the memory-trim levels the system reports while a screen is alive (attach in onCreate,
 * detach in onDestroy).
 */
object MemoryMonitor {
    /**
     * Weak keys let a screen that was never detached be collected together with its entry.
     */
    private val callbacks = WeakHashMap<Activity, ComponentCallbacks2>()

    @JvmStatic
    fun attach(activity: Activity) {
        val name = activity.javaClass.simpleName
        // The callback captures only the class name, not the activity, so it does not keep the
        // screen alive.
        val callback = object : ComponentCallbacks2 {
            override fun onTrimMemory(level: Int) {
                Timber.d("%s: trim memory level %d", name, level)
            }

            override fun onConfigurationChanged(newConfig: Configuration) {}

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() {
                Timber.d("%s: low memory", name)
            }
        }
        callbacks[activity] = callback
        activity.registerComponentCallbacks(callback)
    }

    @JvmStatic
    fun detach(activity: Activity) {
        callbacks.remove(activity)?.let { activity.unregisterComponentCallbacks(it) }
    }
}
