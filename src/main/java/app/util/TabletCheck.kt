package app.util

import android.content.Context

/** Tells tablets from phones by the smallest screen width (600 dp and up is a tablet). */
object TabletCheck {
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
