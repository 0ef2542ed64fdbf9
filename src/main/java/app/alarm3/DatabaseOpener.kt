/*
 * Opens the app database in the background at most once per instance. openDatabase hands out one
 * shared Job launched on an IO scope. The job body runs under a mutex and records success in
 * closed or the thrown error in failure. It also notifies registered callbacks around the attempt.
 * Once either field is set, later runs of the body return without trying again.
 */
package app.alarm3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider

class DatabaseOpener(
    private val lazyDatabase: AppDatabaseProvider,
) {

    // Listeners told about each step of the open attempt.
    private interface CloseCallback {
        fun onClosing()
        fun onFailure(error: Throwable)
        fun onClosed()
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val mutex = Mutex()

    @Volatile
    private var openJob: Job? = null

    private var closed = false
    private var failure: Throwable? = null

    private fun notifyClosing() {
        synchronized(closeCallbacks) {
            closeCallbacks.forEach { it.onClosing() }
        }
    }

    private fun notifyFailure(error: Throwable) {
        synchronized(closeCallbacks) {
            closeCallbacks.forEach { it.onFailure(error) }
        }
    }

    private fun notifyClosed() {
        synchronized(closeCallbacks) {
            closeCallbacks.forEach { it.onClosed() }
        }
    }

    private val closeCallbacks = mutableListOf<CloseCallback>()
    fun openDatabase(): Job {
        // Double-checked locking: the volatile read skips the lock once a job exists, and the
        // recheck inside synchronized stops two threads from both launching a job.
        return openJob ?: synchronized(this) {
            openJob ?: runOpenJob().also { openJob = it }
        }
    }

    // Opens the database once; skipped after an earlier success or failure.
    private fun runOpenJob(): Job = scope.launch {

        // Everything up to the finally block runs between mutex.lock and mutex.unlock.
        mutex.lock()

        try {

            // Makes a job that runs after an earlier success or failure do nothing.
            if (closed || failure != null) return@launch

            try {

                notifyClosed()

                lazyDatabase.ensureDatabase()

                closed = true

                notifyClosing()

            } catch (error: Throwable) {
                failure = error
                notifyFailure(error)
            }

        } finally {
            mutex.unlock()
        }
    }
}
