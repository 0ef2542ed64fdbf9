package app.screen2

import android.content.Context
import device.DeviceCheck
import startup.DefaultStartupTask
import startup.DirectBootStartupTask
import startup.FirebaseStartupTask

/**
 * Picks the startup task: while the device is still locked after a reboot only device-protected
 * storage is readable, so the direct-boot task runs; firebaseOnly asks for the task without the
 * default dispatchers.
 */
object ScreenFactory {
    @JvmStatic
    fun create(context: Context, firebaseOnly: Boolean): StartupTask = when {
        DeviceCheck.isLocked(context) -> DirectBootStartupTask(context)
        firebaseOnly -> FirebaseStartupTask(context)
        else -> DefaultStartupTask(context)
    }
}
