/*
 * Returns a device-protected storage context on API 24 and later, and the given context unchanged
 * otherwise.
 */
package app.ads2

import android.content.Context
import android.os.Build

object DeviceStorage {
    @JvmStatic
    fun toDeviceProtected(context: Context): Context {
        return if (Build.VERSION.SDK_INT >= 24) {
            context.createDeviceProtectedStorageContext()
        } else {
            context
        }
    }
}
