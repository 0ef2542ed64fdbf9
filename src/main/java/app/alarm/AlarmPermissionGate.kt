/*
 * Checks two permissions in order for the main activity: the right to schedule exact alarms
 * (Android 12 and later), then notification permission. For the first one missing, it launches a
 * dialog activity for a result and returns false. True means both are in place.
 */
package app.alarm

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import app.util.NotificationPermission
import com.quanobex.moonworshipper.ui.dialogs.AlarmPermissionDialogActivity
import com.quanobex.moonworshipper.ui.dialogs.NotificationPermissionDialogActivity
import com.quanobex.moonworshipper.ui.main.MainActivity

object AlarmPermissionGate {

    fun checkAlarmPermissions(activity: MainActivity): Boolean {
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Only one dialog is launched per call, and the notification check runs only once exact
        // alarms are allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !AlarmPermissionChecker.canScheduleExactAlarms(alarmManager)) {
            activity.startActivityForResult(
                AlarmPermissionDialogActivity.createIntent(activity),
                516
            )
            return false
        }

        if (!NotificationPermission.isPermissionGranted(activity)) {
            activity.startActivityForResult(
                NotificationPermissionDialogActivity.createIntent(activity),
                515
            )
            return false
        }

        return true
    }
}
