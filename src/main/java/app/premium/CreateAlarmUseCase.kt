package app.premium

import android.app.Activity
import alarm.ads.AdViewPostRunnable
import alarm.ads.AlarmFlavorStub
import alarm.timepicker.TimePickerHandler.TimePickerIntentParser.TimePickerData
import alarm.timepicker.TimePickerRingtone
import app.alarm3.AlarmRepository
import app.features.Feature
import app.util.ContextUtils
import app.util.FlavorSelector
import com.xo.pixels.alarm.data.entity.AlarmEntity

/**
 * Builds an alarm from the picker data, stores it, and returns the id of the alarm the repository
 * returns afterwards.
 */
internal class CreateAlarmUseCase(private val alarmRepository: AlarmRepository) {
    suspend fun createAlarm(activity: Activity, data: TimePickerData, ringtone: TimePickerRingtone?): Int {
        val applicationContext = activity.applicationContext
        val gson = ContextUtils.requireApp(applicationContext).gson
        val alarm = AlarmEntity(data.getHour(), data.getMinute(), data.getWeekdays())
        if (FlavorSelector.isAlarmBuddy()) {
            // Only this flavor copies the picked ringtone; a null ringtone stores a null uri.
            alarm.ringtone = ringtone?.uri()
        }
        AlarmFlavorStub.onAlarmChanged(applicationContext, gson, alarm)
        // Both flags are read before they are combined
        val isAdReady = AdViewPostRunnable.getAdState().isReady
        val isWeatherFeatureEnabled = ContextUtils.requireApp(applicationContext).getFeatureToggles().isEnabled(Feature.WeatherFeature)
        // Weather is enabled only when both are true.
        alarm.weatherEnabled = isAdReady && isWeatherFeatureEnabled
        alarmRepository.updateAlarm(alarm)
        // Throws a NullPointerException if the repository returns null.
        val newAlarm = alarmRepository.clearAlarms()!!
        return newAlarm.id
    }
}
