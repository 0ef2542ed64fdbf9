/*
 * Stateless no-argument callback that returns AlarmViewModel.unitResultAccess() whenever it is
 * invoked.
 */
package alarm;

import kotlin.jvm.functions.Function0;

public final class AlarmInitAction implements Function0 {
   @Override
   public final Object invoke() {
      return AlarmViewModel.unitResultAccess();
   }
}
