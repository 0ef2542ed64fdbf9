/*
 * Gets SharedPreferences for a Context from AppProvidersModule.provideSharedPreferences;
 * PreferencesModule takes these as its defaultPrefs input.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferencesModule implements ap.d_2 {
    public static SharedPreferences provideSharedPreferences(Context context) {
        AppProvidersModule appProvidersModule = AppProvidersModule.INSTANCE;
        return (SharedPreferences) ap.c_2.c(appProvidersModule.provideSharedPreferences(context));
    }
}
