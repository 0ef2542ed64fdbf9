/*
 * Wraps AlarmManager.canScheduleExactAlarms as a static call that takes the manager as its first
 * argument; the platform method exists from API level 31.
 */
package app.alarm;

import android.app.AlarmManager;

public abstract class AlarmPermissionChecker {
    public static boolean canScheduleExactAlarms(AlarmManager $this$canScheduleExactAlarms) {
        return $this$canScheduleExactAlarms.canScheduleExactAlarms();
    }
}
