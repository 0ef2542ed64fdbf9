package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time of [millis] in the given date pattern, e.g. "HH:mm" gives "07:05". */
fun formatTime(millis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
