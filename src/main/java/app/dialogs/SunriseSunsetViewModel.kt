/*
 * Keeps the sunrise and sunset times and a daylight flag as StateFlows, and exposes them to the
 * UI. The times start at fixed 06:00 and 18:00 defaults. loadCachedSunTimes can replace them with
 * stored values, and fetchFromApi (reached through updateLocation) can replace them with times
 * from the sunrise-sunset.org service, which it also persists. Both paths turn UTC date-time
 * strings into device-local times with parseUtcToLocalTime and check them with validateSunTimes
 * before publishing. isDaylight and updateDaylightState compare a time against whatever times are
 * published at that moment, so they should run after a load or fetch has finished.
 */
package app.dialogs

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.SunriseApiRequestEvent
import app.preferences.AsyncPreferenceStore
import app.preferences.Preference
import app.sunrise2.SunriseTimePref
import app.sunrise2.SunriseTriggers
import app.sunrise2.SunriseUpdateTimestamp
import app.sunrise2.SunsetTimePref
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.quanobex.moonworshipper.App
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import localserver.LocalServerRedirect
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.json.JSONObject

/**
 * Takes a Context rather than an App so the ViewModel can be built anywhere, but every preference
 * and analytics call goes through getApp().
 */
class SunriseSunsetViewModel(private val context: Context) : ViewModel() {

    // Lazily resolved App instance
    private val appInstance: App by lazy {
        // The cast runs only on first access because of lazy. A non-App application context
        // therefore fails at the first cached load or fetch, not at construction.
        context.applicationContext as? App
            ?: throw IllegalStateException("Application context is not App instance")
    }

    // Helper to get the App instance
    private fun getApp(): App = appInstance



    /**
     * These strings are parsed by the LocalTime constructor and serve only until a cache load or
     * fetch publishes real times.
     */
    companion object {
        private const val DEFAULT_SUNRISE = "06:00:00"
        private const val DEFAULT_SUNSET = "18:00:00"
    }

    // 🔹 Default fallbacks
    private val defaultSunrise = LocalTime(DEFAULT_SUNRISE)
    private val defaultSunset = LocalTime(DEFAULT_SUNSET)

    // 🔹 Internal & exposed states
    private val _sunriseFlow = MutableStateFlow(defaultSunrise)
    /**
     * The public type is nullable, but the backing flow is built from a non-null default.
     * Collectors therefore see 06:00 immediately and never see null.
     */
    val sunriseFlow: StateFlow<LocalTime?> = _sunriseFlow.asStateFlow()

    private val _sunsetFlow = MutableStateFlow(defaultSunset)
    val sunsetFlow: StateFlow<LocalTime?> = _sunsetFlow.asStateFlow()

    /**
     * Stays null until updateDaylightState runs, and becomes null again whenever it is given a
     * null time.
     */
    private val _daylightFlow = MutableStateFlow<Boolean?>(null)
    val daylightFlow: StateFlow<Boolean?> = _daylightFlow.asStateFlow()

    /**
     * Holds user-facing error text. fetchFromApi and clearError reset it, and every failure path
     * in the loads and fetches sets it.
     */
    private val _messageFlow = MutableStateFlow<String?>(null)
    val messageFlow: StateFlow<String?> = _messageFlow.asStateFlow()

    /**
     * True only while fetchFromApi's coroutine is running. It is reset in that coroutine's finally
     * block.
     */
    private val _isLoadingFlow = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoadingFlow.asStateFlow()

    /** Drops the shown error before a new location arrives. */
    fun clearError() {
        _messageFlow.value = null
    }


    /**
     * Fetches sunrise/sunset for the given location, or reports that no location is available.
     */
    fun updateLocation(location: Location?) {
        // Without a location no request is made, and the flows keep whatever times they already
        // hold.
        if (location != null) {
            fetchFromApi(location)
        } else {
            Timber.w("Location is null and not in debug mode, cannot fetch sunrise/sunset")
            _messageFlow.value = "Location not available"
        }
    }

    /**
     * Check if the given time is daylight based on sunrise/sunset
     */
    fun isDaylight(time: org.joda.time.LocalTime?): Boolean? {
        if (time == null) {
            Timber.w("Time is null, cannot determine daylight")
            return null
        }

        // The backing flows are typed non-null, so these reads cannot fail. They give the defaults
        // until a load or fetch succeeds.
        val sunrise = _sunriseFlow.value!!
        // Worked example: with sunrise 06:00 and sunset 18:00, 06:00 counts as daylight but 18:00
        // does not. With sunrise 20:00 and sunset 04:00 the wrap branch applies, so 02:00 counts
        // as daylight and 12:00 does not. Equal times use the normal branch and always give false.
        val sunset = _sunsetFlow.value!!

        // Handle polar regions or timezone issues where sunset might be before sunrise
        return if (!sunrise.isBefore(sunset) && !sunrise.isEqual(sunset)) {
            // Daylight wraps around midnight
            time.isAfter(sunrise) || time.isEqual(sunrise) || time.isBefore(sunset)
        } else {
            // Normal logic
            (time.isAfter(sunrise) || time.isEqual(sunrise))
                    && time.isBefore(sunset)
        }
    }

    /**
     * Load cached sunrise/sunset from preferences
     */
    fun loadCachedSunTimes() {

        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. Its
        // flows can still be written from the IO thread below.
        viewModelScope.launch {
            try {

                    withContext(Dispatchers.IO) {

                        // Turns the callback-based fetchAsync into a suspend call. The coroutine
                        // waits until onPreferenceLoaded fires.
                        val updatedPref = suspendCancellableCoroutine<SunriseUpdateTimestamp> { cont ->
                            getApp().preferences.fetchAsync(
                                SunriseUpdateTimestamp(),
                                object : AsyncPreferenceStore.PreferenceCallback {
                                    override fun onPreferenceLoaded(preference: Preference<*>?) {
                                        cont.resume(preference as SunriseUpdateTimestamp)
                                    }
                                }
                            )
                        }

                        // When the timestamp is not fresh, nothing is read and no message is set.
                        // The flows keep their current values.
                        if (updatedPref.isSunriseFresh()) {

                            try {
                                // The stored strings are expected in the UTC date-time form that
                                // parseUtcToLocalTime accepts.
                                val cachedSunrise = getApp().preferences.getStringValue(SunriseTimePref())
                                val cachedSunset = getApp().preferences.getStringValue(SunsetTimePref())

                                // Check if cached strings are null or blank
                                if (cachedSunrise.isNullOrBlank() || cachedSunset.isNullOrBlank()) {
                                    Timber.w("Cached sunrise/sunset strings are null or blank")
                                } else {
                                    // The conversion to the device zone happens on every load, so
                                    // the same stored strings give different local times after a
                                    // time-zone change.
                                    val sunrise = parseUtcToLocalTime(cachedSunrise)
                                    val sunset = parseUtcToLocalTime(cachedSunset)

                                    // Only a pair that passes validation is published, which makes
                                    // the !! below hold. Otherwise the flows keep their current
                                    // values.
                                    if (validateSunTimes(sunrise, sunset)) {
                                        _sunriseFlow.value = sunrise!!
                                        _sunsetFlow.value = sunset!!
                                        Timber.d("Loaded cached sunrise/sunset - Sunrise: ${_sunriseFlow.value}, Sunset: ${_sunsetFlow.value}")
                                    } else {
                                        Timber.w("Invalid cached sunrise/sunset times, using defaults")
                                    }
                                }
                            } catch (e: Exception) {
                                Timber.e(e, "Error loading cached sunrise/sunset times")
                                _messageFlow.value = "Error loading cached times"
                            }
                        }
                    }

            } catch (e: Exception) {
                Timber.e(e, "Error in loadCachedSunriseSunset")
                _messageFlow.value = "Error loading cached times"
            }
        }
    }

    /**
     * Public function to update daylight state for a given time
     */
    fun updateDaylightState(targetTime: org.joda.time.LocalTime?) {

        // Reads the times published now. A later load or fetch does not update this flag until
        // this method is called again.
        _daylightFlow.value = isDaylight(targetTime)

    }

    /**
     * Validate sunrise/sunset times
     */
    fun validateSunTimes(sunrise: LocalTime?, sunset: LocalTime?): Boolean {
        // A null here is usually a string that parseUtcToLocalTime failed to parse.
        if (sunrise == null || sunset == null) {
            Timber.w("Sunrise or sunset time is null")
            return false
        }

        val sunriseHour = sunrise.hourOfDay
        val sunsetHour = sunset.hourOfDay

        // Handle edge case where sunset comes before sunrise (polar regions, timezone issues)
        if (sunset.isBefore(sunrise)) {
            Timber.w("Sunset ($sunset) is before sunrise ($sunrise) - this may indicate timezone/location sync issues or polar region")
            // Don't return false immediately - this can be valid in some cases
        }

        // Validate reasonable ranges
        if (sunriseHour !in 0..23 || sunsetHour !in 0..23) {
            Timber.e("Invalid sunrise/sunset hours - sunrise: $sunriseHour, sunset: $sunsetHour")
            return false
        }

        return true
    }

    /**
     * Fetches sunrise/sunset for the location from the API and caches the result.
     */
    private fun fetchFromApi(location: Location) {
        viewModelScope.launch {
            // The loading flag is set and any old message cleared before the request. The finally
            // block ends loading on every path.
            _isLoadingFlow.value = true
            _messageFlow.value = null

            try {
                // Sends the country name in the default locale, not the device location.
                val country = Locale.getDefault().displayCountry
                getApp().analytics.trackEvents(SunriseApiRequestEvent(country))

                withContext(Dispatchers.IO) {
                    try {
                        // A new client is built on every fetch. Each request passes through the
                        // LocalServerRedirect interceptor and is allowed only the listed TLS
                        // connection specs.
                        val client = OkHttpClient().newBuilder()
                            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
                            .addInterceptor(LocalServerRedirect.INSTANCE)
                            .build()

                        // formatted=0 asks the service for ISO 8601 date-times, which is the form
                        // parseUtcToLocalTime and the cached strings use.
                        val request = Request.Builder()
                            .url("https://api.sunrise-sunset.org/json?lat=${location.latitude}&lng=${location.longitude}&formatted=0")
                            .build()

                        // Runs synchronously on the IO dispatcher. The body is read whatever the
                        // HTTP status is, and a null body becomes an IOException.
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request)).body
                        val responseBody = response?.string() ?: throw IOException("Response body is null")

                        // getJSONObject and getString throw a JSONException when a key is missing.
                        // That reaches the generic catch and gives "Error fetching times".
                        val results = JSONObject(responseBody).getJSONObject("results")
                        val sunriseUtc = results.getString("sunrise")
                        val sunsetUtc = results.getString("sunset")
                        val sunrise = parseUtcToLocalTime(sunriseUtc)
                        val sunset = parseUtcToLocalTime(sunsetUtc)

                        // A rejected pair leaves the previous times, either the defaults or the
                        // cached ones, in place.
                        if (validateSunTimes(sunrise, sunset)) {
                            _sunriseFlow.value = sunrise!!
                            _sunsetFlow.value = sunset!!

                            Timber.d("Fetched sunrise/sunset from API - Sunrise: ${_sunriseFlow.value}, Sunset: ${_sunsetFlow.value}")

                            // Stores the raw UTC strings rather than the converted local times.
                            getApp().preferences.saveCollection(
                                SunriseTriggers(sunriseUtc, sunsetUtc)
                            )

                        } else {
                            Timber.w("Invalid sunrise/sunset times from API, using defaults")
                            _messageFlow.value = "Invalid times received from API"
                        }

                    } catch (e: IOException) {
                        // Also catches the null-body IOException thrown above.
                        Timber.w(e, "Network error fetching sunrise/sunset")
                        _messageFlow.value = "Network error"
                    } catch (e: Exception) {
                        Timber.e(e, "Error fetching sunrise/sunset from API")
                        _messageFlow.value = "Error fetching times"
                    }
                }

            } catch (e: Exception) {
                // Catches failures outside the inner block, such as the analytics call.
                Timber.e(e, "Unexpected error in fetchSunriseSunsetFromApi")
                _messageFlow.value = "Unexpected error"
            } finally {
                _isLoadingFlow.value = false
            }
        }
    }

    /**
     * Keeps the string's offset, moves the instant to the device zone and drops the date. For
     * example, 05:30 at +00:00 on a device at UTC+2 gives 07:30. Any parse failure returns null,
     * which validateSunTimes then rejects.
     */
    fun parseUtcToLocalTime(utcDateTimeString: String): LocalTime? {
        return try {
            // Parse the UTC ISO datetime string
            val dateTime = DateTime.parse(utcDateTimeString)

            // Device's local time zone
            val localZone = DateTimeZone.getDefault()

            // Convert to local time and extract only the time component
            dateTime.withZone(localZone).toLocalTime()
        } catch (e: Exception) {
            // Handle invalid input strings
            Timber.e(e, "Error converting UTC DateTime to LocalTime: $utcDateTimeString")
            null
        }
    }
}
