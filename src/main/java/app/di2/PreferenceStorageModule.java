package app.di2;

import android.content.SharedPreferences;

import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings;

public abstract class PreferenceStorageModule implements ap.d_2 {
    /**
     * Wraps the given SharedPreferences through provideSimplePreferences. The cast accepts any
     * ObservableSettings subtype.
     */
    public static ObservableSettings providePreferenceStorage(SharedPreferences preferences) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (ObservableSettings) ap.c_2.c(appProvidersModule.provideSimplePreferences(preferences));
    }
}
