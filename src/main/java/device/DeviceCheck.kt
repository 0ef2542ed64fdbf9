package device

import android.content.Context
import android.content.pm.PackageManager
import android.os.UserManager

/**
 * Questions about the device the app runs on.
 */
object DeviceCheck {
    private const val PLAY_STORE = "com.android.vending"

    /** True before the user unlocks the device for the first time after a reboot. */
    @JvmStatic
    fun isLocked(context: Context): Boolean =
        !context.getSystemService(UserManager::class.java).isUserUnlocked

    /** True when the context reads device-protected storage. */
    @JvmStatic
    fun isDeviceProtected(context: Context): Boolean = context.isDeviceProtectedStorage

    /** Play Billing needs the Play Store app on the device. */
    @JvmStatic
    fun isSupported(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(PLAY_STORE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
