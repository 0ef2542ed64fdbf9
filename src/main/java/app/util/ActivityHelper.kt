package app.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Remembers the screen created last, without keeping it alive.
 */
object ActivityHelper {
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun handleActivity(activity: Activity) {
        current = WeakReference(activity)
    }
}
