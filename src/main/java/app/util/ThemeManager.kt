package app.util

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the day/night theme preference ("dark", "light" or "system") app-wide. AppCompat
 * recreates its running activities itself when the mode changes, so activity and isStartup need
 * no handling of their own.
 */
object ThemeManager {
    @JvmStatic
    fun applyTheme(activity: Activity?, value: String?, isStartup: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            when (value) {
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
