package app.dispatch

import android.os.Handler
import android.os.Looper

/**
 * Hands the ringing service's dismiss and snooze on to their completion on the main thread, in the
 * order they were asked for.
 */
class ActionDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    fun dispatchDismiss(onDispatched: () -> Unit) {
        handler.post { onDispatched() }
    }

    fun dispatchSnooze(onDispatched: () -> Unit) {
        handler.post { onDispatched() }
    }
}
