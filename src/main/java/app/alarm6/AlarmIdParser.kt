package app.alarm6

import android.content.Intent

/**
 * Utility object for parsing alarm IDs from intents.
 */
object AlarmIdParser {
    /**
     * Extracts the alarm ID from the given intent.
     *
     * Parses the intent's action as the alarm ID if it is set, otherwise reads the "id" extra.
     * If neither is present, returns -1.
     *
     * @param intent The intent to extract the alarm ID from.
     * @return The alarm ID, or -1 if not found.
     */
    @JvmStatic
    fun getAlarmId(intent: Intent?): Int {
        try {
            return if (intent != null && (intent.action != null || intent.extras != null)) {
                // The action wins over the extra, and a non-numeric action throws and is rethrown
                // below. If extras exist but lack "id", getInt yields 0, not -1.
                intent.action?.toInt() ?: intent.extras?.getInt("id") ?: -1
            } else -1
        } catch (e: Exception) {
            // Any parse failure, including a non-numeric action, surfaces here as an unchecked
            // exception.
            throw RuntimeException("Alarm ID shouldn't be null", e)
        }
    }
}

fun Intent?.getAlarmId(): Int = AlarmIdParser.getAlarmId(this)
