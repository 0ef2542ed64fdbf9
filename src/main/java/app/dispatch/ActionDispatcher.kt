package app.dispatch

import android.os.Handler
import android.os.Looper

/**
 * Runs the alarm service's dismiss and snooze completions on the main thread, in the order given.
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
