/*
 * A singleton collector whose emit ignores each value and returns Unit at once without suspending,
 * so collecting a flow into it only runs the upstream.
 */
package coroutines.flow.internal;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class NoOpCollector implements FlowCollector {
   public static final NoOpCollector INSTANCE = new NoOpCollector();

   private NoOpCollector() {
   }

   @Override
   public Object emit(Object value, Continuation cont) {
      return Unit.INSTANCE;
   }
}
