package notifier

import android.content.Context

/**
 * Holds the application context the app's notifiers post with; App sets it first thing.
 */
object NotificationManager {
    lateinit var context: Context
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
