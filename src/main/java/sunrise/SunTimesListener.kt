package sunrise

import org.joda.time.LocalTime

/** Receives the sunrise and sunset times SunTimesClient fetched. */
interface SunTimesListener {
    fun onSunTimes(start: LocalTime, end: LocalTime)
}
