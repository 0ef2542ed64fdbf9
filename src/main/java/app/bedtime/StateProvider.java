/*
 * Captures a view model and an alarm UI model and, on each no-argument call, returns
 * ReminderDialogBody.enableAlarmAction applied to both of them.
 */
package app.bedtime;

import app.alarm8.AlarmListViewModel;

import app.alarm.ui.AlarmUiModel;

import kotlin.jvm.functions.Function0;

public final class StateProvider implements Function0 {
   public final AlarmListViewModel owner;
   public final AlarmUiModel settings;

   public StateProvider(AlarmListViewModel owner, AlarmUiModel settings) {
      this.owner = owner;
      this.settings = settings;
   }

   @Override
   public final Object invoke() {
      return ReminderDialogBody.enableAlarmAction(this.owner, this.settings);
   }
}
