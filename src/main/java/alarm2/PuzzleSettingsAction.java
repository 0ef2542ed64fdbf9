/*
 * No-argument callback that applies AlarmTopAdBanner.incrementRetry to its captured LoginState on
 * each invoke and returns the result.
 */
package alarm2;

import kotlin.jvm.functions.Function0;
import state.LoginState;

public final class PuzzleSettingsAction implements Function0 {
   public final LoginState state;

   public PuzzleSettingsAction(LoginState state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      return AlarmTopAdBanner.incrementRetry(state);
   }
}
