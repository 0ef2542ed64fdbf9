package alarm3

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import app.alarm.AlarmPermissionChecker

/**
 * Extension function to get AlarmManager from Context.
 */
internal fun Context.getAlarmManager(): AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

/**
 * Extension function to check if we can schedule exact alarms.
 */
internal fun AlarmManager.canScheduleExactAlarms(): Boolean {
    // Below Android 12 (S), exact alarms need no runtime grant, so the check always succeeds
    // there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        AlarmPermissionChecker.canScheduleExactAlarms(this@canScheduleExactAlarms)
    } else {
        true
    }
}
