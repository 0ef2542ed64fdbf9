/*
 * An abstract contract for a flow's slot source: take its waiting continuations, or try to emit to
 * it.
 */
package coroutines.flow.internal;

import kotlin.coroutines.Continuation;

public abstract class SlotsSource {
   public abstract Continuation[] takeWaiters(Object flow);

   public abstract boolean tryEmit(Object flow);
}
