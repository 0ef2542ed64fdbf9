/*
 * No-argument callback that returns ReminderDialogBody.toggleFullScreen applied to the stored
 * state, once for each call.
 */
package app.bedtime;

import j1.m2_2;

import kotlin.jvm.functions.Function0;

public final class ToggleProvider implements Function0 {
   public final m2_2 state;

   public ToggleProvider(m2_2 state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      return ReminderDialogBody.toggleFullScreen(this.state);
   }
}
