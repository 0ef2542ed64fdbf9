/*
 * A Flow that can be re-created with another coroutine context, buffer capacity and overflow
 * policy. A static helper lets callers leave out any of those three arguments. The helper refuses
 * a non-null marker, applies the defaults picked by mask bits 1, 2 and 4, and then calls fuse.
 */
package coroutines.flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.Flow;

public interface FuseableFlowFactory extends Flow {
   Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

   public abstract class DefaultArgs {
      // Each set bit in the mask replaces the matching argument with its default.
      public static Flow fuse$default(FuseableFlowFactory flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
         } else {
            if ((mask & 1) != 0) {
               context = EmptyCoroutineContext.INSTANCE;
            }

            if ((mask & 2) != 0) {
               // Example: mask 6 keeps the caller's context but passes capacity -3 and
               // BufferOverflow.SUSPEND to fuse.
               capacity = -3;
            }

            if ((mask & 4) != 0) {
               onBufferOverflow = BufferOverflow.SUSPEND;
            }

            return flow.fuse(context, capacity, onBufferOverflow);
         }
      }
   }
}
