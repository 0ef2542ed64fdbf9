/*
 * Callback that passes an Exception, together with the stored view model, to
 * AlarmViewModel.handleBarcodeErrorAccess. A non-Exception argument raises ClassCastException.
 */
package alarm;

import kotlin.jvm.functions.Function1;

public final class AlarmErrorHandler implements Function1 {
   public final AlarmViewModel controller;

   public AlarmErrorHandler(AlarmViewModel controller) {
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object error) {
      return AlarmViewModel.handleBarcodeErrorAccess(this.controller, (Exception)error);
   }
}
