package app.foreground

/**
 * Whether a screen of the app is between onStart and onStop, written by BaseActivity.
 */
object ForegroundTracker {
    @JvmStatic
    var isForeground: Boolean = false
}
