/*
 * Runnable that, each time run is called, calls BedtimeReminderActivity.finishActivity with the
 * activity captured at construction.
 */
package app.bedtime;

import com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderActivity;

public final class ReminderRunnable implements Runnable {
   public final BedtimeReminderActivity activity;

   public ReminderRunnable(BedtimeReminderActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      BedtimeReminderActivity.finishActivity(this.activity);
   }
}
