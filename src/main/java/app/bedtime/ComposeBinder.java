/*
 * Wraps an activity and an int so that each two-argument call forwards them to
 * BedtimeReminderActivity.WakeyBackgroundWrapper, with the composer cast to j1.t_2 and the changed
 * value cast to Integer. A wrongly typed argument fails with ClassCastException.
 */
package app.bedtime;

import com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderActivity;

import kotlin.jvm.functions.Function2;

public final class ComposeBinder implements Function2 {
   public final BedtimeReminderActivity activity;
   public final int index;

   public ComposeBinder(BedtimeReminderActivity activity, int index) {
      this.activity = activity;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return BedtimeReminderActivity.WakeyBackgroundWrapper(this.activity, this.index, (j1.t_2) composer, (Integer) changed);
   }
}
