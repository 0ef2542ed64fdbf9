/*
 * Plain factory functions that build a Gson with custom adapters, the weather API and its helpers,
 * a device-protected context and the preference stores built on it. Several functions take
 * another's result, so the caller must build them in order. The safe context feeds
 * provideSharedPreferences, whose result and provideGson's Gson feed provideAppStatePreferences.
 * That store then feeds provideApiKeyManager and provideApiKeyStore, and the key manager feeds
 * provideWeatherRepository.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.di.ApiClient
import app.remoteconfig.AppConfig
import app.util.DeviceProtectedContext
import cart.SkuCart
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quanobex.moonworshipper.features.weather.api.OpenWeatherApi
import com.quanobex.moonworshipper.persistence.database.room.BackgroundImageConfigAdapter
import com.quanobex.moonworshipper.persistence.database.room.ChallengeEntityAdapter
import com.quanobex.moonworshipper.persistence.database.room.DesignColorConfigAdapter
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings
import com.xo.pixels.alarm.data.entity.BackgroundImageConfig
import com.xo.pixels.alarm.data.entity.ChallengeEntity
import com.xo.pixels.alarm.data.entity.DesignColorConfig
import logging.LoggingInitializer
import weather.ApiKeyManager
import weather.ForecastCache
import weather.ForecastFetcher

object AppProvidersModule {
    
    fun provideGson(): Gson {
        // Each call builds a new Gson in which the three registered adapters handle those entity
        // types in place of Gson's default handling.
        return GsonBuilder()
            .registerTypeAdapter(ChallengeEntity::class.java, ChallengeEntityAdapter())
            .registerTypeAdapter(DesignColorConfig::class.java, DesignColorConfigAdapter())
            .registerTypeAdapter(BackgroundImageConfig::class.java, BackgroundImageConfigAdapter())
            .create()
    }

    /**
     * Every call asks the shared ApiClient for a new OpenWeatherApi.
     */
    fun provideWeatherApi(): OpenWeatherApi
            = ApiClient.createOpenWeatherApi()

    fun provideApiKeyManager(wakeySimplePrefs: AppStatePreferences) =
        ApiKeyManager(wakeySimplePrefs)

    /**
     * Reads from whatever AppStatePreferences is passed in, the same kind of store
     * provideApiKeyManager takes.
     */
    fun provideApiKeyStore(wakeySimplePrefs: AppStatePreferences) =
        ForecastCache(wakeySimplePrefs)

    fun provideWeatherSource(openWeatherApi: OpenWeatherApi): ForecastFetcher =
        ForecastFetcher(openWeatherApi)

    fun provideTimeProvider(): SkuCart = SkuCart()

    /**
     * Needs the ApiKeyManager from provideApiKeyManager, so that must exist first.
     */
    fun provideWeatherRepository(openWeatherApiKeyManager: ApiKeyManager): AppConfig =
        AppConfig(openWeatherApiKeyManager)

    // Safe Context
    fun provideSafeContext(context: Context): Context =
        DeviceProtectedContext.getDeviceProtectedContext(context)

    // Default shared preferences, opened from the safe context
    fun provideSharedPreferences(safeContext: Context): SharedPreferences =
        safeContext.getSharedPreferences(safeContext.packageName + "_preferences", Context.MODE_PRIVATE)

    fun provideSimplePreferences(sharedPreferences: SharedPreferences) =
        ObservableSettings(sharedPreferences)

    fun provideBackgroundImageStore(context: Context) =
        LoggingInitializer(context)

    /**
     * The SharedPreferences here comes from provideSharedPreferences, so the file name is the
     * package name plus "_preferences". For example, package "com.example" gives
     * "com.example_preferences".
     */
    fun provideAppStatePreferences(sharedPrefs: SharedPreferences, gson: Gson) = AppStatePreferences(sharedPrefs, gson)

}
