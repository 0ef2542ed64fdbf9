/*
 * Loads a weather forecast for the alarm screen and exposes it as three state flows: an icon, a
 * summary of temperatures and an error. refreshWeather drives everything: it reuses a cached
 * response if it is under an hour old, otherwise checks the coarse location permission, gets a
 * location, fetches from the remote source, caches the result and publishes it. Each failure step
 * sets the error flow instead, and the collector started in init logs every new error value. The
 * permission check must run before the location request, which suppresses the lint permission
 * warning.
 */
package alarm.internal

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.FetchingWeatherForecastEvent
import app.analytics.events.WeatherForecastErrorEvent
import app.settings2.WeatherTemperaturePreference
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.alarm.BaseAlarmActivity
import com.quanobex.moonworshipper.features.weather.entity.OpenWeatherMapResponse
import weather.WeatherIcon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger
import retrofit2.HttpException
import timeutil.isValidMillis
import java.util.Locale
import weather.ApiKeyManager
import weather.ForecastCache
import weather.ForecastFetcher

/**
 * The remote fetcher, local cache and key manager are injected; the application is cast to App for
 * preferences and analytics.
 */
class AlarmWeatherViewModel(
    application: Application,
    private val openWeatherRemoteRepository: ForecastFetcher,
    private val openWeatherLocalRepository: ForecastCache,
    private val openWeatherApiKeyManager: ApiKeyManager,
) : AndroidViewModel(application) {
    /**
     * Defaults to PartlyCloudy, the same fallback mapIcon uses when the response has no usable
     * icon.
     */
    private val _weatherIcon = MutableStateFlow(WeatherIcon.PartlyCloudy)
    private val _forecast = MutableStateFlow<ForecastState?>(null)
    private val _errorState = MutableStateFlow<WeatherError?>(null)
    val errorFlow: StateFlow<WeatherError?> = _errorState
    val weatherIcon: StateFlow<WeatherIcon> = _weatherIcon
    val forecast: StateFlow<ForecastState?> = _forecast

    /**
     * StateFlow skips values equal to the current one, so publishing an equal error twice logs
     * only once; the null case covers the initial and cleared state.
     */
    init {
        viewModelScope.launch {
            _errorState.collect { error ->
                when (error) {
                    is WeatherError.LocationPermissionMissing -> Logger.info("No Location Permission")
                    is WeatherError.LocationUnavailable -> Logger.info("No Location")
                    is WeatherError.ForecastUnavailable -> Logger.info("No Forecast")
                    is WeatherError.InvalidApiKey -> Logger.info("Invalid API Key")
                    null -> {}
                }
            }
        }
    }

    /**
     * Works on a nullable receiver: a null response or any missing link in the current, weather
     * and icon chain gives PartlyCloudy.
     */
    private fun OpenWeatherMapResponse?.mapIcon() = this?.current?.weather?.firstOrNull()?.icon?.let { WeatherConditionMapper.fromCode(it) } ?: WeatherIcon.PartlyCloudy

    private fun OpenWeatherMapResponse.toForecastState(): ForecastState {
        val condition = current.weather.firstOrNull()?.description ?: "Unknown"
        val feelsLike = current.feels_like
        val currentTemp = current.temp
        // Keeps only hourly entries whose time in seconds is now or later and whose millisecond
        // value is valid; minOf and maxOf throw if none remain.
        val minTemp = hourly.filter { (it.dt * 1000).isValidMillis() && it.dt >= System.currentTimeMillis() / 1000 }.minOf { it.temp }
        val maxTemp = hourly.filter { (it.dt * 1000).isValidMillis() && it.dt >= System.currentTimeMillis() / 1000 }.maxOf { it.temp }
        return ForecastState(condition = condition, feelsLike = feelsLike, minTemp = minTemp, maxTemp = maxTemp, currentTemp = currentTemp)
    }

    /**
     * The icon is set before the forecast, so a collector of forecast sees the matching icon
     * already in place.
     */
    private fun OpenWeatherMapResponse.publishForecast() {
        Logger.info("Mapping Forecast")
        _weatherIcon.value = mapIcon()
        _forecast.value = toForecastState()
    }

    /**
     * Logs at error level when a cause is given, otherwise as a warning, then sets the error flow.
     */
    private fun publishError(error: WeatherError, throwable: Throwable? = null) {
        if (throwable != null) {
            Logger.error(throwable, "WeatherErrorState: ${error::class.simpleName} - ${error.message}")
        } else {
            Logger.warn("WeatherErrorState: ${error::class.simpleName} - ${error.message}")
        }
        _errorState.value = error
    }

    private suspend fun fetchForecast(location: Location, unitSystem: String): OpenWeatherMapResponse {
        val lang = languageCode()
        val apiKey = openWeatherApiKeyManager.getApiKey()
        // Only a category of the key is logged, never the key itself: empty, under 10 characters,
        // or present.
        val apiKeyStatus = when {
            apiKey.isEmpty() -> "empty"
            apiKey.length < 10 -> "too_short"
            else -> "present"
        }
        
        Logger.info("Starting weather API call - apiKeyStatus: $apiKeyStatus")
        
        val response = openWeatherRemoteRepository.fetchForecast(
            lat = location.latitude,
            lon = location.longitude,
            units = unitSystem,
            lang = lang,
            apiKey = apiKey,
        )
        // Saving happens only after the remote call returns; if it throws, the cache and its
        // timestamp stay unchanged.
        openWeatherLocalRepository.saveForecast(response)
        return response
    }

    /**
     * The fetching event is tracked on every refresh, even when the cached forecast ends up being
     * used.
     */
    private fun loadCachedForecast(): OpenWeatherMapResponse? {
        val tracker = getApplication<App>().analytics
        tracker.trackEvents(FetchingWeatherForecastEvent())
        return openWeatherLocalRepository.getCachedForecast()
    }

    /**
     * Relies on refreshWeather having checked ACCESS_COARSE_LOCATION first.
     */
    @SuppressLint("MissingPermission")
    private suspend fun requestCurrentLocation(activity: BaseAlarmActivity<*>): Location? {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

        try {
            // Try to get fresh location using getCurrentLocation
            val currentLocationTask = fusedLocationClient.getCurrentLocation(
                CurrentLocationRequest.Builder()
                    .setDurationMillis(5000) // 5 second timeout
                    .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setGranularity(Granularity.GRANULARITY_COARSE)
                    .build(),
                null,
            )
            // Waits at most about 5 seconds for a coarse fix; a null result is returned as is, and
            // only an exception falls back to the last known location.
            return currentLocationTask.await()
        } catch (e: Exception) {
            Logger.error(e, "Failed to get fresh location, trying to return last location")
            // Fallback to last known location
            val lastLocationTask = fusedLocationClient.lastLocation
            // The fallback may also be null, which the caller reports as LocationUnavailable.
            return lastLocationTask.await()
        }
    }

    private fun languageCode(): String {
        val lang = Locale.getDefault().language
        // Java's Locale can report Hebrew as the legacy code iw, so it is sent as he; other codes
        // pass through unchanged.
        return if (lang.contentEquals("iw")) "he" else lang
    }

    private fun unitSystem(): String {
        val preference = getApplication<App>().preferences.get(WeatherTemperaturePreference())
        // Only the value c selects metric; any other value gives imperial.
        return if (preference.value == "c") "metric" else "imperial"
    }

    fun refreshWeather(activity: BaseAlarmActivity<*>) {
        viewModelScope.launch {
            val unit = unitSystem()
            val forecast = loadCachedForecast()
            val lastUpdated = openWeatherLocalRepository.getLastUpdated()
            // The cache counts as fresh if it was updated within 3,600,000 ms. For example, an
            // update 30 minutes ago is used and logged as 30 minutes old, while one 61 minutes old
            // triggers a new fetch.
            if (forecast != null && lastUpdated > System.currentTimeMillis() - 60 * 60 * 1000) {
                Logger.info("Using last forecast from ${(System.currentTimeMillis() - lastUpdated) / 1000 / 60} minutes ago")
                Logger.info("Using Existing Forecast")
                forecast.publishForecast()
                return@launch
            }
            Logger.info("Fetching New Forecast")
            if (
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                publishError(WeatherError.LocationPermissionMissing)
                return@launch
            }
            // Suspends until a location or null arrives, so the fetch below always has
            // coordinates.
            val location = requestCurrentLocation(activity)
            if (location == null) {
                Logger.warn("Failed to Fetch Location")
                publishError(WeatherError.LocationUnavailable)
                return@launch
            }
            // Mapping happens inside the try, so a response without future hourly entries ends in
            // the generic catch as ForecastUnavailable.
            try {
                val response = fetchForecast(location, unit)
                response.publishForecast()
            } catch (throwable: HttpException) {
                // A 401 is reported as InvalidApiKey; every other HTTP status becomes
                // ForecastUnavailable, and both are tracked in analytics.
                if (throwable.code() == 401) {
                    val apiKey = openWeatherApiKeyManager.getApiKey()
                    val apiKeyStatus = when {
                        apiKey.isEmpty() -> "empty"
                        apiKey.length < 10 -> "too_short"
                        else -> "present"
                    }
                    Logger.info("Weather API 401 Unauthorized - apiKey: $apiKeyStatus")
                    // The wrapping exception records only the key's status and length, with the
                    // HTTP exception as its cause.
                    val exception = Exception("OpenWeather API 401 Unauthorized - apiKeyStatus: $apiKeyStatus, apiKeyLength: ${apiKey.length}", throwable)
                    publishError(WeatherError.InvalidApiKey, exception)
                    val tracker = getApplication<App>().analytics
                    tracker.trackEvents(WeatherForecastErrorEvent(WeatherError.InvalidApiKey))
                } else {
                    Logger.error(throwable, "Weather API HTTP Error: ${throwable.code()}")
                    val exception = Exception("OpenWeather API HTTP ${throwable.code()}", throwable)
                    publishError(WeatherError.ForecastUnavailable, exception)
                    val tracker = getApplication<App>().analytics
                    tracker.trackEvents(WeatherForecastErrorEvent(WeatherError.ForecastUnavailable))
                }
            } catch (throwable: Exception) {
                // Catches non-HTTP failures such as network errors or mapping exceptions.
                Logger.error(throwable, "Failed to Fetch Forecast")
                publishError(WeatherError.ForecastUnavailable, throwable)
                val tracker = getApplication<App>().analytics
                tracker.trackEvents(WeatherForecastErrorEvent(WeatherError.ForecastUnavailable))
            }
        }
    }

    /**
     * Resets all three flows to their initial values; coroutines in viewModelScope are cancelled
     * by the framework.
     */
    override fun onCleared() {
        super.onCleared()
        
        Logger.info("AlarmActivityViewModel: onCleared called - cleaning up resources")
        
        // Clear StateFlow values to release references
        _weatherIcon.value = WeatherIcon.PartlyCloudy
        _forecast.value = null
        _errorState.value = null
        
        Logger.info("AlarmActivityViewModel: onCleared completed - viewModelScope will auto-cancel coroutines")
    }
}
