/*
 * Screen controller for exact alarms: attach opens the system settings page for this package, and
 * isReady asks AlarmPermissionChecker on Android 12 and later.
 */
package app.permission

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.alarm.AlarmPermissionChecker

class ExactAlarmPermission(
    private val alarmManager: AlarmManager
): ScreenController {
    override fun attach(activity: Activity) {
        val packageName: String = activity.packageName
        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        // If no activity handles the intent, the exception is printed and attach returns normally.
        try {
            activity.startActivity(intent)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isReady(): Boolean {
        // Below Android 12 (S), no grant is needed, so the permission counts as ready.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmPermissionChecker.canScheduleExactAlarms(alarmManager)
        } else {
            true
        }
    }
}
