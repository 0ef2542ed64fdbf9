package app.preferences2

import android.content.Context
import android.os.Build
import app.alarm.prefs.AchievementFlag
import app.preferences.AsyncPreferenceStore
import com.quanobex.moonworshipper.persistence.preferences.GlobalPreferences
import device.DeviceCheck

object PreferencesProvider {

    /**
     * Retrieves the appropriate device preferences store, migrating from shared
     * preferences if necessary.
     */
    fun getDevicePreferences(
        context: Context,
        devicePreferences: AsyncPreferenceStore
    ): AsyncPreferenceStore {
        val isDeviceProtected: Boolean
        // Device-protected storage exists only from API 24 (N); older versions always use a store
        // with isDeviceProtected false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isDeviceProtected = devicePreferences.getBooleanValue(AchievementFlag())
            // The move runs until it succeeds: AchievementFlag is then saved true, so later calls skip
            // this branch and pass the stored flag instead.
            if (!isDeviceProtected && DeviceCheck.isDeviceProtected(context)) {
                // Move the default shared preferences and remember that it was done.
                val wasMoved = SharedPrefsUtil.moveSharedPreferences(
                    context.createDeviceProtectedStorageContext(),
                    context,
                    context.packageName + "_preferences"
                )
                if (wasMoved) devicePreferences.savePreference(AchievementFlag(true))
                return AsyncPreferenceStore(GlobalPreferences(context, wasMoved))
            }
        } else {
            isDeviceProtected = false
        }
        return AsyncPreferenceStore(GlobalPreferences(context, isDeviceProtected))
    }
}
