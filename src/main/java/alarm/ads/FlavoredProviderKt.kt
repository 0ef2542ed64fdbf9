package alarm.ads

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.alarm8.AlarmListViewModel
import app.alarm.ui.AlarmUiModel
import app.alarm8.ObbeliaAlarmUiModel
import com.xo.pixels.alarm.data.entity.AlarmEntity

/**
 * Wakey flavor: No-op implementation.
 *
 * @return Never returns - always throws NotImplementedError
 * @throws NotImplementedError Always thrown in Wakey flavor because this code path
 *   should not be reachable. If hit, it indicates potential APK tampering or build configuration
 *   issues.
 */
fun createAlarmIntent(context: Context): Intent {
    // Throws instead of returning a placeholder Intent, so any call in this flavor fails at once
    // rather than starting something. The other functions in this file do nothing instead, so only
    // this one may never be called here.
    throw NotImplementedError(
        "This method is not implemented in the Wakey flavor. " +
        "BuildConfig.FLAVOR=wakey. " +
        "This error may indicate APK tampering or build configuration issues."
    )
}

/**
 * Wakey flavor: No-op for alarm scheduling.
 */
fun AlarmUiModel.onAlarmScheduled(
    context: Context,
    roomAlarm: AlarmEntity,
) {
    // No-op in Wakey
}

/**
 * Wakey flavor: No-op.
 */
fun ObbeliaAlarmUiModel.onAlarmCancelled(context: Context) {
    // No-op in Wakey
}

/**
 * Wakey flavor: No-op custom alarm composable.
 */
@Composable
fun CustomAlarmComposable(
    alarmListState: State<*>,
    alarmListModel: AlarmListViewModel?,
) {
    // No-op in Wakey
}
