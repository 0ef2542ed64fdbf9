package work.core

import androidx.work.DirectExecutor
import androidx.work.ListenableWorker
import androidx.work.Logger
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.common.util.concurrent.ListenableFuture
import work.core.c0_2
import androidx.work.impl.WorkerStoppedException

private val TAG: String = Logger.tagWithPrefix("WorkerWrapper")

fun <T> awaitFuture(future: Future<T>): T {
    return awaitFutureUninterruptibly(future)
}

fun getExecutionCause(executionException: ExecutionException): Throwable {
    return executionException.extractCause()
}

fun getTag(): String {
    return TAG
}

// Waits for the result, ignoring interruptions, and restores the interrupt flag afterwards
private fun <T> awaitFutureUninterruptibly(future: Future<T>): T {
    var isInterrupted = false
    try {
        while (true) {
            try {
                return future.get()
            } catch (e: InterruptedException) {
                isInterrupted = true
            }
        }
    } finally {
        // Restoring the flag inside the loop would make get() throw again at once, so it is set
        // only after the loop exits.
        if (isInterrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

private fun ExecutionException.extractCause(): Throwable {
    // Throws NullPointerException when the exception carries no cause.
    return cause!!
}

// Suspends until the future completes; cancelling the coroutine stops the worker and cancels the future
suspend fun <T> ListenableFuture<T>.awaitWithCancellation(worker: ListenableWorker): T {
    try {
        // An already-finished future is read without suspending, and its ExecutionException is
        // unwrapped to the cause.
        if (isDone) {
            return awaitFutureUninterruptibly(this)
        }
    } catch (e: ExecutionException) {
        throw e.extractCause()
    }
    return suspendCancellableCoroutine<T> { continuation ->
        val someInstance = this
        addListener(c0_2(someInstance, continuation), DirectExecutor.INSTANCE)
        // cancel(false) does not interrupt a running task, and worker.stop runs only when the
        // cause is a WorkerStoppedException.
        continuation.invokeOnCancellation { throwable ->
            if (throwable is WorkerStoppedException) {
                worker.stop(throwable.reason)
            }
            cancel(false)
        }
    }
}
