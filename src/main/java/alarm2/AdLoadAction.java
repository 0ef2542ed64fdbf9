/*
 * Factory callback that, given an Android Context, builds a banner through
 * AlarmTopAdBanner.createBanner using the captured enabled flag and LoginState. A non-Context
 * argument raises ClassCastException.
 */
package alarm2;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import state.LoginState;

public final class AdLoadAction implements Function1 {
   public final boolean enabled;
   public final LoginState adConfig;

   public AdLoadAction(boolean enabled, LoginState adConfig) {
      this.enabled = enabled;
      this.adConfig = adConfig;
   }

   @Override
   public final Object invoke(Object context) {
      return AlarmTopAdBanner.createBanner(this.enabled, this.adConfig, (Context)context);
   }
}
