package service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Starts a service that must call startForeground soon after it starts.
 */
object ForegroundServiceStarter {
    @JvmStatic
    fun start(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
