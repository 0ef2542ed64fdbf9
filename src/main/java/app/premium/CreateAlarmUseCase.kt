/*
 * Builds a new AlarmEntity from picker data and inserts it. It then returns the id of the alarm
 * that the repository's getNextAlarm yields after the insert. The ringtone is stored only in the
 * AlarmBuddy flavor. The flavor stub is notified before the forecast flag is set and before the
 * insert.
 */
package app.premium

import android.app.Activity
import alarm.ads.FeatureSettings
import alarm.ads.AlarmFlavorStub
import alarm.timepicker.TimePickerHandler.TimePickerIntentParser.TimePickerData
import app.media.Ringtone2
import app.alarm3.AlarmRepository
import app.permission.CoarseLocationPermission
import app.util.ContextUtils
import app.util.FlavorSelector
import com.xo.pixels.alarm.data.entity.AlarmEntity

internal class CreateAlarmUseCase(private val alarmRepository: AlarmRepository) {
    suspend fun createAlarm(activity: Activity, data: TimePickerData, ringtone: Ringtone2?): Int {
        val applicationContext = activity.applicationContext
        val gson = ContextUtils.requireApp(applicationContext).gson
        val alarm = AlarmEntity(data.hour, data.minute, data.weekdays)
        if (FlavorSelector.isAlarmBuddy()) {
            // A null ringtone, or one with a null uri, leaves ringtoneUri null.
            alarm.ringtoneUri = ringtone?.uri?.toString()
        }
        AlarmFlavorStub.onAlarmChanged(applicationContext, gson, alarm)
        // Both flags are read before they are combined
        val hasLocationPermission = CoarseLocationPermission(applicationContext).isReady()
        val isWeatherFeatureEnabled = FeatureSettings.INSTANCE.weatherConfig.isEnabled
        // Forecast is enabled only when both are true, for example permission granted but weather
        // config off gives false.
        alarm.isForecastEnabled = hasLocationPermission && isWeatherFeatureEnabled
        alarmRepository.insertAlarm(alarm)
        // Throws NullPointerException if getNextAlarm returns null.
        val newAlarm = alarmRepository.getNextAlarm()!!
        return newAlarm.id
    }
}
