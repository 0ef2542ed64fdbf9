package app.settings2

/** The first day of the week the calendar views start on. */
enum class WeekStart { Sunday, Monday }
