/*
 * One-argument function that casts its argument to Float and passes it, with the captured
 * CaptchaIntState, to updateSliderFloat, returning that result.
 */
package obbelia;

import kotlin.jvm.functions.Function1;
import runtime.CaptchaIntState;

public final class FloatInvoker implements Function1 {
   public final CaptchaIntState input;

   public FloatInvoker(CaptchaIntState input) {
      this.input = input;
   }

   @Override
   public final Object invoke(Object value) {
      return ObbeliaAlarmBottomSheetKt.updateSliderFloat(this.input, (Float)value);
   }
}
