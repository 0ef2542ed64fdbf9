/*
 * Returns true when the exact-alarm or notification permission is not ready, or, on Android 14 and
 * later, when full-screen intent is not ready; location is never checked.
 */
package app.permissions

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import app.permission.BackgroundPermission
import app.permission.ExactAlarmPermission
import app.permission.FullScreenPermission

/**
 * Checks whether any required permissions are missing.
 */
internal object PermissionChecker {

    fun isAnyPermissionMissing(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val exactAlarm = ExactAlarmPermission(alarmManager)
        val notification = BackgroundPermission(context)
        val required = !exactAlarm.isReady() || !notification.isReady()

        val fullScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            FullScreenPermission(context)
        } else null

        // Below API 34 fullScreen is null, so the comparison with true is false and only the
        // required result counts.
        return required || fullScreen?.isReady()?.not() == true
    }
}
