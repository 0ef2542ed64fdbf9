/*
 * Shaped like a CoroutineContext fold step: it casts the running count to Integer and the element
 * to CoroutineContext.Element, then returns SafeCollector.countContextElement's result.
 */
package coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class IntStateTransform implements Function2 {
   @Override
   public final Object invoke(Object count, Object element) {
      return SafeCollector.countContextElement((Integer)count, (CoroutineContext.Element)element);
   }
}
