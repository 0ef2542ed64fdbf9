/*
 * Effect callback that keeps one ExampleCaptchaState and five LoginState values. When invoked with
 * an EffectScope, it forwards them to AlarmWeatherAdKt.disposableEffectFor.
 */
package alarm2;

import kotlin.jvm.functions.Function1;
import state.EffectScope;
import state.ExampleCaptchaState;
import state.LoginState;

public final class TaskFlowAction implements Function1 {
   public final LoginState firstState;
   public final LoginState secondState;
   public final ExampleCaptchaState task;
   public final LoginState thirdState;
   public final LoginState fourthState;
   public final LoginState fifthState;

   public TaskFlowAction(ExampleCaptchaState task, LoginState firstState, LoginState secondState, LoginState thirdState, LoginState fourthState, LoginState fifthState) {
      this.task = task;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
   }

   @Override
   public final Object invoke(Object scope) {
      // The states go out in constructor order (first through fifth), so the argument position at
      // construction decides the role each state gets in disposableEffectFor.
      return AlarmWeatherAdKt.disposableEffectFor(this.task, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (EffectScope)scope);
   }
}
