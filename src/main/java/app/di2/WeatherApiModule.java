/*
 * Supplies the OpenWeatherApi from AppProvidersModule.provideWeatherApi, which needs no arguments;
 * WeatherRepositoryModule builds a ForecastFetcher from this API.
 */
package app.di2;

import com.quanobex.moonworshipper.features.weather.api.OpenWeatherApi;

public abstract class WeatherApiModule implements ap.d_2 {
    public static OpenWeatherApi provideWeatherApi() {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (OpenWeatherApi) ap.c_2.c(appProvidersModule.provideWeatherApi());
    }
}
