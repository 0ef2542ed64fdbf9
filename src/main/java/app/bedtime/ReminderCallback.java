/*
 * Single-method callback that receives a BedtimeReminderActivity and returns nothing.
 */
package app.bedtime;

import com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderActivity;

public interface ReminderCallback {
   void onReminder(BedtimeReminderActivity activity);
}
