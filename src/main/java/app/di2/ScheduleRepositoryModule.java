/*
 * Turns an ApiKeyManager into an AppConfig via AppProvidersModule.provideWeatherRepository;
 * MainActivityFieldSetters.injectPreferences is what stores an AppConfig on MainActivity.
 */
package app.di2;

import app.remoteconfig.AppConfig;

import weather.ApiKeyManager;

public abstract class ScheduleRepositoryModule implements ap.d_2 {
    public static AppConfig provideScheduleRepository(ApiKeyManager keyStore) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (AppConfig) ap.c_2.c(appProvidersModule.provideWeatherRepository(keyStore));
    }
}
