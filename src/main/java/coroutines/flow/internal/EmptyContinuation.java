/*
 * A singleton Continuation with the empty coroutine context. Its resumeWith discards every result,
 * and the private constructor leaves INSTANCE as the only instance.
 */
package coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();
   private static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

   private EmptyContinuation() {
   }

   @Override
   public void resumeWith(Object result) {
   }

   @Override
   public CoroutineContext getContext() {
      return context;
   }
}
