package alarm.timepicker

import android.app.Activity
import android.content.Intent
import alarm.ads.AlarmFlavorStub
import app.alarm6.AlarmIdParser
import app.analytics.events.AlarmCreatedEvent
import app.analytics.events.SetAlarmNewEvent
import app.binding.MainBinding
import app.premium.CreateAlarmUseCase
import app.premium.SaveAlarmUseCase
import app.remoteconfig.RatingDialogType
import app.util.ContextUtils
import app.util.FlavorSelector
import com.quanobex.moonworshipper.App
import app.alarms.AlarmRegistrar
import app.media.Ringtone2
import com.quanobex.moonworshipper.ui.main.MainActivity
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TimePickerHandler {

  private suspend fun scheduleAlarm(
    activity: Activity,
    isNewAlarm: Boolean,
    alarmId: Int,
    showFestival: Boolean
  ) {
    if (FlavorSelector.isAlarmStudio() && isNewAlarm) {
      activity.startActivity(
        AlarmFlavorStub.createAlarmIntent(activity, alarmId, true)
      )
      return
    }
    val shouldOpenTaskerProject =
      ContextUtils.requireApp(activity).remoteConfigHolder.ratingDialogType == RatingDialogType.PostAlarmCreateOrUpdate
    // The rating prompt opens only for the PostAlarmCreateOrUpdate action.
    if (shouldOpenTaskerProject) {
      ContextUtils.requireApp(activity).reviewPrefs.requestReview()
    }
  }

  /**
   * Applies the time picker result: creates a new alarm or saves the edited one,
   * then re-registers alarms and updates the UI.
   */
  suspend fun handleTimePickerResult(
    activity: Activity,
    data: Intent?,
    user: Ringtone2? = null
  ) {
    if (data == null) return
    val timePickerData =
      TimePickerIntentParser.parse(data)

    val app = App.from(activity)
    val alarmId = timePickerData.alarmId
    // An alarm id of -1 marks a new alarm; any other value is the id of an existing alarm to edit.
    val isNewAlarm = alarmId == -1
    val alarmRepository = app.alarmRepository

    // Read alarm count BEFORE insert to correctly detect first alarm
    val alarmCount = withContext(Dispatchers.IO) { alarmRepository.getAllAlarms().size }

    val result = withContext(Dispatchers.IO) {
      // Any failure, including a missing alarm in the edit branch, becomes a failed result, so
      // registration and UI updates are skipped.
      runCatching {
        if (isNewAlarm) {
          // Analytics are sent before the create or save, so an event is recorded even if that
          // step then fails.
          app.analytics.trackEvents(SetAlarmNewEvent())
          CreateAlarmUseCase(alarmRepository).createAlarm(activity, timePickerData, user)
        } else {
          app.analytics.trackEvents(AlarmCreatedEvent())
          val realAlarmId = alarmId
          val alarmEntity = alarmRepository.getAlarm(realAlarmId)!!
          SaveAlarmUseCase(alarmRepository).saveAlarm(timePickerData, alarmEntity)
          realAlarmId
        }
      }
    }

    withContext(Dispatchers.Main) {
      if (result.isFailure) {
        Logger.e(result.exceptionOrNull(), "Error handling time picker result")
        return@withContext
      }
      AlarmRegistrar.registerForeground(app)

      // This cannot throw, because a failed result already returned above.
      val realAlarmId = result.getOrThrow()
      app.refresh()

      // Reload alarm list if new alarm was added
      if (isNewAlarm) {
        if (activity is MainActivity) {
          val toolbarAndList =
            (activity.binding as MainBinding?)?.toolbarAndList

          toolbarAndList?.composeAlarmListView?.retryLoad()
        }
      }

      // A new alarm is the first one if no alarms existed before it was created
      val isFirstAlarm = isNewAlarm && alarmCount == 0

      // Start set up if existing alarm, or toggle on if new alarm.
      if (!isNewAlarm) {
        // Only existing alarms reach this path, so isNewAlarm is always false here.
        scheduleAlarm(activity, isNewAlarm, realAlarmId, isFirstAlarm)
      } else if (activity is MainActivity) {
        // A new alarm is toggled on only when the host is MainActivity.
        activity.toggleAlarm(realAlarmId, isFirstAlarm)
      }
    }
  }

  object TimePickerIntentParser {

    data class TimePickerData(
      val alarmId: Int,
      val hour: Int,
      val minute: Int,
      val weekdays: HashMap<String, Boolean>?
    )

    @JvmStatic
    fun parse(intent: Intent): TimePickerData {
      return TimePickerData(
        alarmId = AlarmIdParser.getAlarmId(intent),
        hour = intent.getIntExtra("hour", -1),
        minute = intent.getIntExtra("minute", -1),
        weekdays = intent.getSerializableExtra("weekdays") as HashMap<String, Boolean>?
      )
    }
  }
}
