/*
 * Builds the list of permission entries for the missing-permissions activity and publishes it
 * through a StateFlow. loadPermissions reads each permission's current state from the activity. It
 * pairs that state with an icon and a localized title and description, each description formatted
 * with the app name, then replaces the flow value. The exact-alarm and notification entries are
 * always included. Full-screen intent is added only on Android 14 and later, and location only
 * when the weather feature is enabled. Collectors see an empty list until loadPermissions is first
 * called.
 */
package app.permissions

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import alarm.ads.FeatureSettings
import app.permission.BackgroundPermission
import app.permission.CoarseLocationPermission
import app.permission.ExactAlarmPermission
import app.permission.FullScreenPermission
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class MissingPermissionsViewModel : ViewModel() {

    private val _permissions = MutableStateFlow<List<PermissionModel>>(emptyList())
    /**
     * Read-only view so only this ViewModel can change the list.
     */
    val permissions: StateFlow<List<PermissionModel>> = _permissions

    /**
     * Rebuilds the whole list on every call, so calling it again refreshes each permissionGranted
     * flag after the user changes a setting.
     */
    fun loadPermissions(activity: MissingPermissionsActivity) {
        val resources = activity.resources
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val exactAlarmPermission = ExactAlarmPermission(alarmManager)
        val notificationPermission = BackgroundPermission(activity)

        // The order of the additions below is the order of the published list: alarm,
        // notification, full-screen, location.
        val result = mutableListOf<PermissionModel>()

        result += PermissionModel(
            permission = exactAlarmPermission,
            permissionGranted = exactAlarmPermission.isReady(),
            icon = R.drawable.ic_permission_alarm,
            title = resources.getString(R.string.dialog_alarmPermission_title),
            description = resources.getString(
                R.string.dialog_alarmPermission_content,
                resources.getString(R.string.app_name)
            ),
            isRequired = true
        )

        result += PermissionModel(
            permission = notificationPermission,
            permissionGranted = notificationPermission.isReady(),
            icon = R.drawable.ic_permission_notification,
            title = resources.getString(R.string.dialog_notificationPermission_title),
            description = resources.getString(
                R.string.dialog_notificationPermission_content,
                resources.getString(R.string.app_name)
            ),
            isRequired = true
        )

        // UPSIDE_DOWN_CAKE is API 34; on older versions the full-screen entry is left out entirely
        // rather than shown as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val fullScreenIntentPermission = FullScreenPermission(activity)
            result += PermissionModel(
                permission = fullScreenIntentPermission,
                permissionGranted = fullScreenIntentPermission.isReady(),
                icon = R.drawable.ic_permission_notification,
                title = resources.getString(R.string.dialog_fullScreenIntentPermission_title),
                description = resources.getString(
                    R.string.dialog_fullScreenIntentPermission_content,
                    resources.getString(R.string.app_name)
                ),
                isRequired = true
            )
        }

        // Location is the only entry marked not required.
        if (FeatureSettings.INSTANCE.weatherConfig.isEnabled) {
            val locationPermission = CoarseLocationPermission(activity)
            result += PermissionModel(
                permission = locationPermission,
                permissionGranted = locationPermission.isReady(),
                icon = R.drawable.ic_location_on_white_24dp,
                title = resources.getString(R.string.dialog_locationPermission_title),
                description = resources.getString(
                    R.string.dialog_locationPermission_content,
                    resources.getString(R.string.app_name)
                ),
                isRequired = false
            )
        }

        // Assigned once with the finished list, so collectors never observe a partially built one.
        _permissions.value = result
    }
}
