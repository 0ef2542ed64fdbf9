/*
 * No-argument callback that runs AlarmViewModel.loadSettingsAccess on the view model captured at
 * construction and returns its result.
 */
package alarm;

import kotlin.jvm.functions.Function0;

public final class AlarmStartAction implements Function0 {
   public final AlarmViewModel controller;

   public AlarmStartAction(AlarmViewModel controller) {
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      return AlarmViewModel.loadSettingsAccess(controller);
   }
}
