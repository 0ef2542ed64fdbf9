/*
 * Callback bound to a view model and an alarm id. When invoked with a ScanResult, it forwards all
 * three to AlarmViewModel.handleBarcodeAccess and returns that result.
 */
package alarm;

import app.scan.ScanResult;
import kotlin.jvm.functions.Function1;

public final class AlarmSaveAction implements Function1 {
   public final int alarmId;
   public final AlarmViewModel controller;

   public AlarmSaveAction(AlarmViewModel controller, int alarmId) {
      this.controller = controller;
      this.alarmId = alarmId;
   }

   @Override
   public final Object invoke(Object result) {
      return AlarmViewModel.handleBarcodeAccess(this.controller, this.alarmId, (ScanResult)result);
   }
}
