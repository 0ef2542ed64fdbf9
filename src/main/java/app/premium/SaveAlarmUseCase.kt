/*
 * Rewrites an existing alarm from picker data. It resets the alarm, applies the time and any
 * weekdays, marks it active, then persists it through updateAlarm.
 */
package app.premium

import alarm.timepicker.TimePickerHandler.TimePickerIntentParser.TimePickerData
import app.alarm3.AlarmRepository
import com.xo.pixels.alarm.data.entity.AlarmEntity

internal class SaveAlarmUseCase(private val alarmRepository: AlarmRepository) {
    suspend fun saveAlarm(data: TimePickerData, alarm: AlarmEntity) {
        alarm.reset()
        alarm.setTime(data.hour, data.minute)
        val weekdays = data.weekdays
        // When weekdays is null, the alarm keeps whatever reset() left.
        if (weekdays != null) {
            alarm.setWeekdays(weekdays)
        }
        alarm.isActive = true
        alarmRepository.updateAlarm(alarm)
    }
}
