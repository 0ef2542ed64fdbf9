/*
 * Produces a ForecastCache from AppStatePreferences through AppProvidersModule.provideApiKeyStore,
 * passing the result through ap.c_2.c before casting it.
 */
package app.di2;

import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences;

import weather.ForecastCache;

public abstract class SettingsStoreModule implements ap.d_2 {
    public static ForecastCache provideSettingsStore(AppStatePreferences prefs) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (ForecastCache) ap.c_2.c(appProvidersModule.provideApiKeyStore(prefs));
    }
}
