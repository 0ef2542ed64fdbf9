/*
 * No-argument callback that applies AlarmWeatherAdKt.incrementRetryCount to its captured
 * LoginState and returns the result.
 */
package alarm2;

import kotlin.jvm.functions.Function0;
import state.LoginState;

public final class FlowStartAction implements Function0 {
   public final LoginState flow;

   public FlowStartAction(LoginState flow) {
      this.flow = flow;
   }

   @Override
   public final Object invoke() {
      return AlarmWeatherAdKt.incrementRetryCount(flow);
   }
}
