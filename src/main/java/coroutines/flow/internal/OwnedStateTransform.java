/*
 * Binds a SafeCollector and acts as a fold step: each invoke casts the count and the element, then
 * returns SafeCollector_commonKt.checkContextElement for that owner.
 */
package coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class OwnedStateTransform implements Function2 {
   public final SafeCollector owner;

   public OwnedStateTransform(SafeCollector owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object count, Object element) {
      return SafeCollector_commonKt.checkContextElement(this.owner, (Integer)count, (CoroutineContext.Element)element);
   }
}
