package app.di2;

import android.content.SharedPreferences;

import com.quanobex.moonworshipper.persistence.preferences.AppPreferences;

public abstract class PreferenceStorageModule implements ap.d_2 {
    /**
     * Wraps the given SharedPreferences through provideSimplePreferences. The cast accepts any
     * AppPreferences subtype.
     */
    public static AppPreferences providePreferenceStorage(SharedPreferences preferences) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (AppPreferences) ap.c_2.c(appProvidersModule.provideSimplePreferences(preferences));
    }
}
