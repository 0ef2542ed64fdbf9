package notifier

import android.content.Context

/**
 * Keeps the application context for the app's notifiers; App sets it first thing.
 */
object NotificationManager {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
