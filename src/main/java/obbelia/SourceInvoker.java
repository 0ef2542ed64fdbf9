/*
 * Zero-argument function that calls dismissAlarm with the captured AlarmListViewModel on each
 * invoke and returns its result.
 */
package obbelia;

import app.alarm8.AlarmListViewModel;
import kotlin.jvm.functions.Function0;

public final class SourceInvoker implements Function0 {
   public final AlarmListViewModel source;

   public SourceInvoker(AlarmListViewModel source) {
      this.source = source;
   }

   @Override
   public final Object invoke() {
      return ObbeliaAlarmBottomSheetKt.dismissAlarm(this.source);
   }
}
