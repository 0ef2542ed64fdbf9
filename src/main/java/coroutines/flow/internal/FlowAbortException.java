/*
 * A cancellation exception that carries an owner value, which OwnershipChecks.throwIfNotOwner
 * compares by reference to decide whether to rethrow it.
 */
package coroutines.flow.internal;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
   public final transient Object value;

   public FlowAbortException(Object value) {
      super("Flow was aborted, no more elements needed");
      this.value = value;
   }

   /**
    * Sets an empty stack trace instead of capturing one, so creating and throwing this exception
    * skips the usual stack walk.
    */
   @Override
   public Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
