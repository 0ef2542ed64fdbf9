package app.alarm8

import alarm.ads.FeatureSettings
import alarm.ads.PostAlarmEditInterstitial
import alarm.timepicker.AlarmTimePicker
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.ui.AlarmUiModel
import app.alarm.ui.WakeupCheckIntervalOption
import app.alarms.AlarmRegistrar
import app.analytics.events.PurchaseSource
import app.alarm3.AlarmRepository
import app.logging.Logger
import app.screen.MainScreenKey
import app.settings2.AppPreferences
import app.settings2.TimeFormat
import app.settings2.WeekStart
import app.util.findActivity
import app.util.requireApp
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmController(
    private val context: Context,
    private val alarmRepository: AlarmRepository,
    val appPreferences: AppPreferences,
) : ViewModel() {

    /**
     * One-shot flags, each cleared in showSubscriptionPrompt before it acts, so each prompt fires
     * at most once per setting.
     */
    private var isFirstAlarmPending = false
    private var showPrompt = false

    private suspend fun loadAlarmTask(alarm: AlarmUiModel) {
        val entity = alarmRepository.getAlarm(alarm.alarmId)
        // Repository read happens on the caller's context; only the UI step is moved to the main
        // thread.
        withContext(Dispatchers.Main) {
            AlarmIntentSender(this@AlarmController, entity)
        }
    }

    private suspend fun loadAlarmThenTrack(fragment: FragmentActivity, alarm: AlarmUiModel) {
        val entity = alarmRepository.getAlarm(alarm.alarmId)
        // A missing alarm throws instead of opening the picker with no times.
        if (entity == null) {
            throw AlarmNotFoundException()
        }
        withContext(Dispatchers.Main) {
            val extras = HashMap<String, String>()
            AlarmTimePicker.showAlarmTimePicker(
                fragment,
                viewModelScope,
                TimeFormat.fromCode(appPreferences.timeFormatFlow.value.code),
                entity.id,
                entity.hour,
                entity.minute,
                extras,
            )
        }
    }

    private suspend fun syncAlarmEnabled(alarm: AlarmUiModel) {
        val entity = alarmRepository.getAlarm(alarm.alarmId)
        if (entity == null) {
            return
        }
        // Stores the inverse of the UI model's flag, not of the entity's stored value, so the
        // toggle is relative to what the screen showed.
        entity.isEnabled = !alarm.isEnabled
        alarmRepository.deleteAlarm(entity)
    }

    private fun buildAlarmSnapshot(
        preferences: TimeFormat,
        source: WeekStart,
        key: String,
        value: String,
        timestamp: Long,
    ): AlarmSnapshot {
        return AlarmSnapshot(preferences, source, key, value, timestamp)
    }

    private fun checkAlarmList(alarms: List<AlarmListItem>, isObbeliaEmptyState: Boolean): CheckResult {
        // The obbelia empty state wins over every other check, so Cancelled is returned even for
        // an empty list.
        if (isObbeliaEmptyState) {
            return CheckResult.Cancelled
        }
        if (alarms.isEmpty() || alarms.none { it.isClickable }) {
            return CheckResult.NoAlarms
        }
        val hasClickableAlarm = alarms.any { it.isClickable }
        if (!hasClickableAlarm) {
            return CheckResult.NoneClickable
        }
        // Example: feature enabled and all alarms inactive gives Ready(true); one active alarm
        // gives Ready(false).
        val isObbeliaScreen = FeatureSettings.obbeliaConfig.isEnabled && alarms.none { it.isActive }
        return CheckResult.Ready(isObbeliaScreen)
    }

    private suspend fun showSubscriptionPrompt(context: Context) {
        // Without an activity nothing happens and both flags keep their values.
        val activity = context.findActivity() ?: return
        context.requireApp().navigator.navigate(MainScreenKey())
        // The first-alarm branch runs before the interstitial; when it starts the subscription
        // screen it returns, and showPrompt stays set for a later call.
        if (isFirstAlarmPending) {
            isFirstAlarmPending = false
            if (activity.requireApp().subscriptions.isSubscribed) {
                val intent = SubscriptionActivity.createIntentWithMessage(
                    activity,
                    PurchaseSource.PurchaseTrigger.FirstAlarmCreated
                )
                activity.startActivity(intent)
                return
            }
        }
        if (showPrompt) {
            showPrompt = false
            PostAlarmEditInterstitial.showInterstitial(activity)
        }
    }

    private suspend fun updateAlarmTime(alarm: AlarmUiModel, option: WakeupCheckIntervalOption) {
        val entity = alarmRepository.getAlarm(alarm.alarmId)
        if (entity == null) {
            return
        }
        entity.intervalMinutes = option.intervalMinutes
        alarmRepository.deleteAlarm(entity)
    }

    private suspend fun updateAlarmFlag(alarm: AlarmUiModel) {
        val entity = alarmRepository.getAlarm(alarm.alarmId)
        if (entity == null) {
            return
        }
        entity.isFlagged = !alarm.isFlagged
        alarmRepository.deleteAlarm(entity)
    }

    private suspend fun toggleAlarmWeekday(alarm: AlarmUiModel, weekday: Int) {
        val entity = alarmRepository.getAlarm(alarm.alarmId)
        if (entity == null) {
            throw AlarmNotFoundException()
        }
        val daysOfWeek = listOf(
        entity.sunday,
        entity.monday,
        entity.tuesday,
        entity.wednesday,
        entity.thursday,
        entity.friday,
        entity.saturday,
        )
        // Weekday 1 is Sunday through 7 for Saturday; any other value flips no day, but the entity
        // is still passed on and registration still runs.
        when (weekday) {
            1 -> entity.sunday = !entity.sunday
            2 -> entity.monday = !entity.monday
            3 -> entity.tuesday = !entity.tuesday
            4 -> entity.wednesday = !entity.wednesday
            5 -> entity.thursday = !entity.thursday
            6 -> entity.friday = !entity.friday
            7 -> entity.saturday = !entity.saturday
        }
        alarmRepository.deleteAlarm(entity)
        // An active alarm is cancelled and re-registered by its id; otherwise only foreground
        // registration runs.
        if (entity.isActive) {
            Logger.log("Weekday changed for active alarm, cancelling and re-registering: ID ${entity.id}")
            AlarmRegistrar.cancelAndRegister(context, listOf(entity.id), "weekday_changed")
        } else {
            AlarmRegistrar.registerForeground(context)
        }
    }

    private suspend fun updateAlarmLabel(alarm: AlarmUiModel, label: String) {
        val entity = alarmRepository.getAlarm(alarm.alarmId)
        if (entity == null) {
            return
        }
        // Whitespace-only input becomes an empty label.
        entity.label = label.trim()
        alarmRepository.deleteAlarm(entity)
    }
}
