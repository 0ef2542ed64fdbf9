// Stands for androidx.work.impl.ToContinuation (package-private in work-runtime 2.10.0, so written
// out): resumes the continuation with the future's outcome once it completes.
package work.core

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class c0_2<T>(
    private val futureToObserve: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>
) : Runnable {
    override fun run() {
        if (futureToObserve.isCancelled) {
            continuation.cancel()
            return
        }
        try {
            continuation.resume(awaitFuture(futureToObserve))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(getExecutionCause(e))
        }
    }
}
