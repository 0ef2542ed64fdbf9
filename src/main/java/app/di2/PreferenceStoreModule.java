/*
 * Builds an ApiKeyManager from AppStatePreferences via AppProvidersModule.provideApiKeyManager;
 * ScheduleRepositoryModule takes this ApiKeyManager as its input.
 */
package app.di2;

import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences;

import weather.ApiKeyManager;

public abstract class PreferenceStoreModule implements ap.d_2 {
    public static ApiKeyManager providePreferenceStore(AppStatePreferences prefs) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (ApiKeyManager) ap.c_2.c(appProvidersModule.provideApiKeyManager(prefs));
    }
}
