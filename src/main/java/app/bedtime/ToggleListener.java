/*
 * One-argument callback that casts its value to Boolean and passes it with the stored state to
 * ReminderDialogBody.setFullScreenValue; a null value stays null after the cast.
 */
package app.bedtime;

import j1.m2_2;

import kotlin.jvm.functions.Function1;

public final class ToggleListener implements Function1 {
   public final m2_2 state;

   public ToggleListener(m2_2 state) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      return ReminderDialogBody.setFullScreenValue(this.state, (Boolean) value);
   }
}
