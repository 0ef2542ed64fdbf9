package app.base

import android.content.Context
import device.DeviceCheck
import app.screen2.ScreenFactory
import app.screen2.StartupMode
import app.util.requireApp

object DirectBootHelper {
    fun migrateIfDirectBoot(context: Context) {
        // Acts only when both hold: direct-boot startup mode and a locked device.
        if (context.requireApp.startupMode() == StartupMode.DirectBoot && DeviceCheck.isLocked(context)) {
            ScreenFactory.create(context, false).start()
        }
    }
}
