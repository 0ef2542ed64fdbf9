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

    /**
     * True when the preferences can move to device-protected storage: the user has unlocked, so the
     * credential-protected file can be read (the database moves under the same condition).
     */
    @JvmStatic
    fun isDeviceProtected(context: Context): Boolean = !isLocked(context)

    /** Play Billing needs the Play Store app on the device. */
    @JvmStatic
    fun isSupported(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(PLAY_STORE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
