/*
 * Two-argument function binding one int; each invoke passes it, with the LoginEvent and Integer
 * arguments, to showAlarmBottomSheetWrapper.
 */
package obbelia;

import kotlin.jvm.functions.Function2;
import runtime.LoginEvent;

public final class IntPairInvoker implements Function2 {
   public final int value;

   public IntPairInvoker(int value) {
      this.value = value;
   }

   @Override
   public final Object invoke(Object event, Object flags) {
      return ObbeliaAlarmBottomSheetKt.showAlarmBottomSheetWrapper(this.value, (LoginEvent)event, (Integer)flags);
   }
}
