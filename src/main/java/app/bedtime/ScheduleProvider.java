/*
 * Captures a view model and an alarm UI model and, on each no-argument call, returns
 * BedtimeReminderDialogKt.onDismiss applied to both of them.
 */
package app.bedtime;

import app.alarm8.AlarmListViewModel;

import app.alarm.ui.AlarmUiModel;

import kotlin.jvm.functions.Function0;

public final class ScheduleProvider implements Function0 {
   public final AlarmListViewModel owner;
   public final AlarmUiModel settings;

   public ScheduleProvider(AlarmListViewModel owner, AlarmUiModel settings) {
      this.owner = owner;
      this.settings = settings;
   }

   @Override
   public final Object invoke() {
      return BedtimeReminderDialogKt.onDismiss(this.owner, this.settings);
   }
}
