package alarms

/** The alarm list's view model under the name the bedtime dialog and the alarm details sheet use. */
typealias AlarmsViewModel = app.alarm8.AlarmListViewModel
