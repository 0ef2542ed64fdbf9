/*
 * An integer state flow built on SharedFlowImpl with a replay of one and DROP_OLDEST overflow. The
 * constructor emits the starting value, so a replayed value exists before getValue reads it, and
 * every read and increment holds the flow's own lock.
 */
package coroutines.flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

final class MutableIntStateFlow extends SharedFlowImpl implements StateFlow {
   @Override
   public Integer getValue() {
      Integer value;
      synchronized (this) {
         value = ((Number)this.getLastReplayedLocked()).intValue();
      }
      return value;
   }

   public MutableIntStateFlow(int i) {
      super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
      this.tryEmit(i);
   }

   public final boolean increment(int delta) {
      boolean emitted;
      synchronized (this) {
         // The read and the emit share one lock, so two concurrent increment(1) calls starting
         // from 5 end at 7, not 6. The int sum wraps on overflow.
         emitted = this.tryEmit(((Number)this.getLastReplayedLocked()).intValue() + delta);
      }
      return emitted;
   }
}
