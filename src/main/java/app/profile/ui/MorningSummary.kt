package app.profile.ui

/** The day labels of a best or worst morning on the stats screen, one line each. */
class MorningSummary(private val days: List<String>) {
    fun values(): List<String> = days
}
