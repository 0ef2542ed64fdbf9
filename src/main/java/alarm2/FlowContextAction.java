/*
 * Factory callback that, given a Context, builds a weather ad view through
 * AlarmWeatherAdKt.createWeatherAdView from the captured flag and LoginState. A non-Context
 * argument raises ClassCastException.
 */
package alarm2;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import state.LoginState;

public final class FlowContextAction implements Function1 {
   public final boolean enabled;
   public final LoginState flow;

   public FlowContextAction(boolean enabled, LoginState flow) {
      this.enabled = enabled;
      this.flow = flow;
   }

   @Override
   public final Object invoke(Object context) {
      return AlarmWeatherAdKt.createWeatherAdView(this.enabled, this.flow, (Context)context);
   }
}
