/*
 * Creates an AsyncPreferenceStore from a Context alone through
 * PreferencesModule2.provideDevicePreferences, passing the result through ap.c_2.c before the
 * cast.
 */
package app.di2;

import android.content.Context;

import app.preferences.AsyncPreferenceStore;

public abstract class DataStoreModule implements ap.d_2 {
    public static AsyncPreferenceStore provideDataStore(Context context) {
        PreferencesModule2 preferencesModule2 = PreferencesModule2.INSTANCE;
        return (AsyncPreferenceStore) ap.c_2.c(preferencesModule2.provideDevicePreferences(context));
    }
}
