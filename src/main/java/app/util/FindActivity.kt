package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity behind this context, unwrapping context wrappers; null when there is none.
 */
fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
