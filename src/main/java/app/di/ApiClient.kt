/*
 * Builds Retrofit service interfaces that all share one lazily created OkHttpClient, whose
 * interceptor chain runs LocalServerRedirect.INSTANCE before the logging interceptor. Each create
 * call builds a new Retrofit instance with its own base URL and the shared Gson converter, so the
 * services share the HTTP client but not their Retrofit configuration.
 */
package app.di

import com.google.gson.GsonBuilder
import com.quanobex.moonworshipper.features.achievements.dao.UserAchievementsApi
import com.quanobex.moonworshipper.features.weather.api.OpenWeatherApi
import localserver.LocalServerRedirect
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Factory for creating Retrofit API service instances. */
object ApiClient {
    private val gson = GsonBuilder().create()
    
    /**
     * Logging is set to level NONE; changing the level here affects every service built from the
     * shared client.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }
    
    /**
     * Built on first access through getHttpClient, so the interceptors are attached once and every
     * later caller gets the same client.
     */
    private val httpClientLazy = lazy {
        buildHttpClient()
    }
    
    private fun buildHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(LocalServerRedirect.INSTANCE)
            .addInterceptor(loggingInterceptor)
            .build()
    }
    
    fun getHttpClient(): OkHttpClient = httpClientLazy.value
    
    fun createOpenWeatherApi(): OpenWeatherApi {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.openweathermap.org/")
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        
        return retrofit.create(OpenWeatherApi::class.java)
    }
    
    fun createUserAchievementsApi(): UserAchievementsApi {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://achievements-api.example")
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        
        return retrofit.create(UserAchievementsApi::class.java)
    }
}
