/*
 * Builds the device preference store by wrapping DeviceStoragePreferences in an
 * AsyncPreferenceStore, then hands that store to PreferencesProvider for the synced variant.
 */
package app.di2

import android.content.Context
import app.preferences.AsyncPreferenceStore
import app.preferences2.PreferencesProvider
import com.quanobex.moonworshipper.persistence.preferences.DeviceStoragePreferences

object PreferencesModule2{

    fun provideDevicePreferences(context: Context): AsyncPreferenceStore =
        AsyncPreferenceStore(DeviceStoragePreferences(context))

    /**
     * Needs provideDevicePreferences' result as its second argument.
     */
    fun provideSyncedDevicePreferences(context: Context, devicePreferences: AsyncPreferenceStore): AsyncPreferenceStore =
        PreferencesProvider.getDevicePreferences(context, devicePreferences)


}
