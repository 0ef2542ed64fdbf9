package device

import android.content.Context

/**
 * The device App runs on, seen through its device-protected context.
 */
class DeviceStatus(val context: Context)
