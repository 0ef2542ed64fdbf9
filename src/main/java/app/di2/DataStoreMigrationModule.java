/*
 * Derives an AsyncPreferenceStore from a Context and an existing store via
 * PreferencesModule2.provideSyncedDevicePreferences, passing the result through ap.c_2.c before
 * the cast.
 */
package app.di2;

import android.content.Context;

import app.preferences.AsyncPreferenceStore;

public abstract class DataStoreMigrationModule implements ap.d_2 {
    public static AsyncPreferenceStore provideMigratedDataStore(
            Context context, AsyncPreferenceStore dataStore) {
        PreferencesModule2 preferencesModule2 = PreferencesModule2.INSTANCE;
        return (AsyncPreferenceStore) ap.c_2.c(
                preferencesModule2.provideSyncedDevicePreferences(context, dataStore));
    }
}
