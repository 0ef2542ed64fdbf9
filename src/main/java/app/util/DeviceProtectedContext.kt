package app.util

import android.content.Context

/**
 * The app keeps its files in device-protected storage, so alarms can be read before the user
 * unlocks the device after a reboot.
 */
object DeviceProtectedContext {
    @JvmStatic
    fun getDeviceProtectedContext(context: Context): Context =
        if (context.isDeviceProtectedStorage) context else context.createDeviceProtectedStorageContext()
}
