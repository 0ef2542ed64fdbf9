/*
 * Combines the default SharedPreferences with a Gson instance through
 * AppProvidersModule.provideAppStatePreferences to yield AppStatePreferences, which
 * PreferenceStoreModule and SettingsStoreModule take as input.
 */
package app.di2;

import android.content.SharedPreferences;

import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences;

public abstract class PreferencesModule implements ap.d_2 {
    public static AppStatePreferences providePreferences(SharedPreferences defaultPrefs, com.google.gson.Gson gson) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (AppStatePreferences) ap.c_2.c(appProvidersModule.provideAppStatePreferences(defaultPrefs, gson));
    }
}
