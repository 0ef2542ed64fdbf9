package converter

import app.pause.PauseDuration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores an alarm's pause durations as one JSON text column; a NULL column reads as no pauses.
 */
class ListConverter {
    private val gson = Gson()

    fun toJson(pauseDurations: List<PauseDuration>): String = gson.toJson(pauseDurations)

    fun fromJson(json: String?): List<PauseDuration> =
        json?.let { gson.fromJson<List<PauseDuration>>(it, object : TypeToken<List<PauseDuration>>() {}.type) } ?: emptyList()
}
