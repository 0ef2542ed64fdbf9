/*
 * Builds a ForecastFetcher around an OpenWeatherApi via AppProvidersModule.provideWeatherSource,
 * passing the result through ap.c_2.c and casting it.
 */
package app.di2;

import com.quanobex.moonworshipper.features.weather.api.OpenWeatherApi;

import weather.ForecastFetcher;

public abstract class WeatherRepositoryModule implements ap.d_2 {
    public static ForecastFetcher provideWeatherRepository(OpenWeatherApi dataSource) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (ForecastFetcher) ap.c_2.c(appProvidersModule.provideWeatherSource(dataSource));
    }
}
