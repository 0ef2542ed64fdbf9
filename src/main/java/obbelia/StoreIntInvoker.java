/*
 * Two-argument function binding a ModalSheetState and an index; each invoke casts its arguments to
 * LoginEvent and Integer and calls contentDefault with all four.
 */
package obbelia;

import kotlin.jvm.functions.Function2;
import runtime.LoginEvent;
import sheets.ModalSheetState;

public final class StoreIntInvoker implements Function2 {
   public final ModalSheetState store;
   public final int index;

   public StoreIntInvoker(ModalSheetState store, int index) {
      this.store = store;
      this.index = index;
   }

   @Override
   public final Object invoke(Object event, Object flags) {
      return ObbeliaAlarmBottomSheetKt.contentDefault(this.store, this.index, (LoginEvent)event, (Integer)flags);
   }
}
