/*
 * Serializes alarm re-registration requests. Each call launches a coroutine on the given scope
 * that adds its request to a list under a mutex, then drains that list one request at a time. Each
 * request loads every alarm from the app's repository and passes them to CheckResult.register().
 * On success it sends a local completion broadcast, and in all cases it then runs the request's
 * optional callback. cancelAndRegister cancels the given alarm IDs synchronously on the caller's
 * thread before queueing.
 */
package app.alarms

import android.content.Context
import android.content.Intent
import alarm4.AlarmCanceller
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.requireApp
import com.xo.pixels.alarm.data.entity.AlarmEntity
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import scheduling.CheckResult
import java.util.concurrent.atomic.AtomicBoolean

class AlarmRegistrar(
    private val context: Context,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
) {

    private sealed class RegistrationRequest(
        val reason: String
    ) {
        class CallbackRegistrationRequest(
            reason: String,
            val callback: (() -> Unit)?
        ) : RegistrationRequest(reason)
    }

    companion object {
        /**
         * Each companion call builds a fresh AlarmRegistrar, so its request gets its own mutex and
         * queue rather than sharing them with other calls.
         */
        fun cancelAndRegister(context: Context, alarmsToCancel: List<Int>, reason: String) {
            AlarmRegistrar(context).cancelAndRegister(alarmsToCancel, reason)
        }

        fun registerForeground(context: Context, callback: (() -> Unit)? = null) {
            AlarmRegistrar(context).register("foreground_registration", callback)
        }
    }

    /**
     * Held for the whole drain in processQueue, so later enqueue coroutines wait on it until the
     * list is empty, including the pauses between requests.
     */
    private val mutex = Mutex()
    /**
     * True only while one request is being dispatched, and reset in finally so a request that
     * throws does not leave it set.
     */
    private val processing = AtomicBoolean(false)
    private val queue = ArrayList<RegistrationRequest>()
    private val alarmCanceller = AlarmCanceller(context)

    fun cancelAndRegister(
        alarmsToCancel: List<Int>,
        reason: String,
        callback: (() -> Unit)? = null
    ) {
        Logger.info("Cancel and register requested: ${alarmsToCancel.size} alarms to cancel, reason: $reason")

        // Cancellation finishes before the registration request is queued, and an empty list skips
        // the canceller entirely.
        if (alarmsToCancel.isNotEmpty()) {
            alarmCanceller.cancelAlarms(alarmsToCancel, reason)
        }
        enqueue(RegistrationRequest.CallbackRegistrationRequest(reason, callback))
    }

    fun register(
        reason: String,
        callback: (() -> Unit)?
    ) {
        enqueue(RegistrationRequest.CallbackRegistrationRequest(reason, callback))
    }

    private fun enqueue(request: RegistrationRequest) {
        coroutineScope.launch {
            mutex.withLock {
                queue.add(request)
                Logger.info("Queued registration request: ${request.reason}")
                // Because this runs under the lock and processQueue empties the list before the
                // lock is released, the flag is normally false by this point.
                if (!processing.get()) processQueue()
            }
        }
    }

    private suspend fun processQueue() {
        while (queue.isNotEmpty()) {
            // Removing index 0 handles requests in arrival order.
            val request = queue.removeAt(0)
            processing.set(true)
            try {
                Logger.info("Processing registration request: ${request.reason}")
                dispatchRequest(request)
                Logger.info("Completed registration request: ${request.reason}")
            } catch (e: Exception) {
                Logger.error(
                    e,
                    "Failed to process registration request: ${request.reason}"
                )
            } finally {
                processing.set(false)
            }
            // The pause follows every request, including the last, so a queue of three adds 300 ms
            // on top of the work.
            delay(100)
        }
        Logger.info("Registration queue empty")
    }

    private suspend fun dispatchRequest(request: RegistrationRequest) = when (request) {
        is RegistrationRequest.CallbackRegistrationRequest -> performRegistration(request)
    }

    private suspend fun performRegistration(request: RegistrationRequest.CallbackRegistrationRequest) {
        try {
            // Foreground requests wait briefly before registering
            if (request.reason.contains("foreground")) delay(500)
            CheckResult(context, loadAlarms()).register()
            // The completion broadcast is sent only when register() returns normally.
            sendCompletionBroadcast()
        } catch (e: Exception) {
            // Errors from loading or registering are logged and swallowed here, so processQueue's
            // own catch never sees them.
            Logger.error(e, "Failed to execute full registration")
        }
        // Runs after both success and failure, and the callback takes no arguments, so it cannot
        // tell which happened.
        request.callback?.invoke()
    }

    private suspend fun loadAlarms(): List<AlarmEntity> {
        return context.requireApp().alarmRepository.getAllAlarms()
    }

    private fun sendCompletionBroadcast() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("action.alarms_registration_complete")
        )
    }
}
