/*
 * Two-argument function that binds a callback, a flag and two ints at construction and, on each
 * invoke, calls SetTimeButtonComposable with them plus the incoming event and flags.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.LoginEvent;

public final class SettingsInvoker implements Function2 {
   public final Function0 function;
   public final int first;
   public final boolean flag;
   public final int second;

   public SettingsInvoker(Function0 function, boolean flag, int first, int second) {
      this.function = function;
      this.flag = flag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object event, Object flags) {
      // The casts require a LoginEvent first and an Integer second; any other type throws
      // ClassCastException before the call.
      return SetTimeButtonComposableKt.SetTimeButtonComposable(this.function, this.flag, this.first, this.second, (LoginEvent)event, (Integer)flags);
   }
}
