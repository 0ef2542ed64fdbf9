package app.alarm8

import com.xo.pixels.alarm.data.entity.AlarmEntity

/**
 * The alarm the list model loaded for the main thread (AlarmListViewModel.loadAlarmTask); null when
 * it is gone.
 */
class AlarmIntentSender(val viewModel: AlarmListViewModel, val alarm: AlarmEntity?)
