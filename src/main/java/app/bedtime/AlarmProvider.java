/*
 * Captures a view model, an alarm UI model and two more objects so that each later no-argument
 * call passes all four, in that order, to ReminderDialogContent.saveAlarmTime and returns its
 * result.
 */
package app.bedtime;

import app.alarm8.AlarmListViewModel;

import app.alarm.ui.AlarmUiModel;

import g1.lb_2;

import j1.m2_2;

import kotlin.jvm.functions.Function0;

public final class AlarmProvider implements Function0 {
   public final AlarmListViewModel owner;
   public final AlarmUiModel settings;
   public final lb_2 scheduler;
   public final m2_2 state;

   public AlarmProvider(AlarmListViewModel owner, AlarmUiModel settings, lb_2 scheduler, m2_2 state) {
      this.owner = owner;
      this.settings = settings;
      this.scheduler = scheduler;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      return ReminderDialogContent.saveAlarmTime(this.owner, this.settings, this.scheduler, this.state);
   }
}
