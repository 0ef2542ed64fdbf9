/*
 * Adapts a SendChannel into a FlowCollector: each emitted value is sent to the channel, so
 * emission waits whenever send suspends.
 */
package coroutines.flow.internal;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

public final class StateEmitter implements FlowCollector {
   private final SendChannel flow;

   public StateEmitter(SendChannel flow) {
      this.flow = flow;
   }

   @Override
   public Object emit(Object value, Continuation cont) {
      Object result = this.flow.send(value, cont);
      // A suspended send returns the COROUTINE_SUSPENDED marker, and that marker must be passed
      // back so the caller suspends too; any other result is reported as Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
