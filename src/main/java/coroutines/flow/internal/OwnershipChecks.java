/*
 * Rethrows the given FlowAbortException unless its value is the very same owner object, compared
 * by reference rather than by equals.
 */
package coroutines.flow.internal;

public abstract class OwnershipChecks {
   public static final void throwIfNotOwner(FlowAbortException exception, Object owner) {
      if (exception.value != owner) {
         throw exception;
      }
   }
}
