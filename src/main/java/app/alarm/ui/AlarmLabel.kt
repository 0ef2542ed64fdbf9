package app.alarm.ui

/** The list row's label: the alarm's own text or the no-label text. */
typealias AlarmLabel = ItemLabel
