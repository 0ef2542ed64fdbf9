/*
 * Holds one shared zero-length Continuation array that callers can reuse instead of allocating new
 * empty arrays.
 */
package coroutines.flow.internal;

import kotlin.coroutines.Continuation;

public abstract class EmptyArrays {
   public static final Continuation[] emptyArray = new Continuation[0];
}
