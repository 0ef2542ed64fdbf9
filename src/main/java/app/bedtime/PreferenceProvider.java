/*
 * Captures a view model and an alarm UI model; each no-argument call forwards both to
 * ReminderDialogActions.dismissAlarmAction and returns its result, so the action runs once per
 * call.
 */
package app.bedtime;

import app.alarm8.AlarmListViewModel;

import app.alarm.ui.AlarmUiModel;

import kotlin.jvm.functions.Function0;

public final class PreferenceProvider implements Function0 {
   public final AlarmListViewModel owner;
   public final AlarmUiModel settings;

   public PreferenceProvider(AlarmListViewModel owner, AlarmUiModel settings) {
      this.owner = owner;
      this.settings = settings;
   }

   @Override
   public final Object invoke() {
      return ReminderDialogActions.dismissAlarmAction(this.owner, this.settings);
   }
}
